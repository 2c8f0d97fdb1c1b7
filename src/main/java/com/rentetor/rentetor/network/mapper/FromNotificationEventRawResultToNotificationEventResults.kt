/*
 * Moshi adapter that turns the raw notification list into typed NotificationEventResult variants.
 * Moshi first decodes each element as NotificationEventRawResult with its regular adapter.
 * fromJson then picks a variant from the type string, copies the eight common fields and adds the
 * fields that variant needs. Entries with an unknown type or missing required fields are left out,
 * so the result can be shorter than the input but keeps its order. Writing notifications back to
 * JSON is not supported.
 */
package com.rentetor.rentetor.network.mapper

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.rentetor.rentetor.network.model.NotificationEventRawResult
import com.rentetor.rentetor.network.model.NotificationEventResult
import timber.log.Timber

class FromNotificationEventRawResultToNotificationEventResults {

    @FromJson
    fun fromJson(list: List<NotificationEventRawResult>): List<NotificationEventResult> {

        // Each element is converted on its own inside its own try, so one bad entry cannot stop
        // the rest; for example, three entries where the second is a "replyevent" without
        // reply_text give a two-element list.
        return list.map { response ->
            try {
                // Type names are compared ignoring case, so "LIKE" and "like" both produce Like; a
                // type that matches no branch becomes null without being reported, unlike entries
                // that throw.
                when {
                    // Likes carry only the common fields, so no extra field is required here.
                    response.type.equals("like", true) ->
                        NotificationEventResult.Like(
                            _notification_id = response.notification_id,
                            _username = response.username,
                            _avatar_url = response.avatar_url,
                            _user_id = response.user_id,
                            _is_verified = response.is_verified,
                            _event_id = response.event_id,
                            _timestamp = response.timestamp,
                            _is_read = response.is_read
                        )
                    // A "subevent" is a comment: subevent_id and event_text must be present, and
                    // the !! turns a missing one into a NullPointerException that the catch below
                    // records.
                    response.type.equals("subevent", true) ->
                        NotificationEventResult.Comment(
                            _notification_id = response.notification_id,
                            _username = response.username,
                            _avatar_url = response.avatar_url,
                            _user_id = response.user_id,
                            _is_verified = response.is_verified,
                            _event_id = response.event_id,
                            _timestamp = response.timestamp,
                            _is_read = response.is_read,
                            subevent_id = response.subevent_id!!,
                            event_text = response.event_text!!,
                        )

                    // Replies need subevent_id, replyevent_id and reply_text; the reply text is
                    // stored in event_text, and the raw event_text field is not used.
                    response.type.equals("replyevent", true) ->
                        NotificationEventResult.Reply(
                            _notification_id = response.notification_id,
                            _username = response.username,
                            _avatar_url = response.avatar_url,
                            _user_id = response.user_id,
                            _is_verified = response.is_verified,
                            _event_id = response.event_id,
                            _timestamp = response.timestamp,
                            _is_read = response.is_read,


                            subevent_id = response.subevent_id!!,
                            reply_id = response.replyevent_id!!,
                            event_text = response.reply_text!!,
                        )
                    // This branch requires the same fields and maps them the same way as
                    // "replyevent", but it produces a ReplyOwner instead of a Reply.
                    response.type.equals("replyowner", true) ->
                        NotificationEventResult.ReplyOwner(
                            _notification_id = response.notification_id,
                            _username = response.username,
                            _avatar_url = response.avatar_url,
                            _user_id = response.user_id,
                            _is_verified = response.is_verified,
                            _event_id = response.event_id,
                            _timestamp = response.timestamp,
                            _is_read = response.is_read,


                            subevent_id = response.subevent_id!!,
                            reply_id = response.replyevent_id!!,
                            event_text = response.reply_text!!,
                        )
                    // A mention in an event needs only the raw comment field, which fills the
                    // variant's comment.
                    response.type.equals("mention_event", true) ->
                        NotificationEventResult.MentionEvent(
                            _notification_id = response.notification_id,
                            _username = response.username,
                            _avatar_url = response.avatar_url,
                            _user_id = response.user_id,
                            _is_verified = response.is_verified,
                            _event_id = response.event_id,
                            _timestamp = response.timestamp,
                            _is_read = response.is_read,


                            comment = response.comment!!
                        )
                    // A mention in a comment needs subevent_id, and its comment text comes from
                    // event_text rather than from the raw comment field.
                    response.type.equals("mention_subevent", true) ->
                        NotificationEventResult.MentionComment(
                            _notification_id = response.notification_id,
                            _username = response.username,
                            _avatar_url = response.avatar_url,
                            _user_id = response.user_id,
                            _is_verified = response.is_verified,
                            _event_id = response.event_id,
                            _timestamp = response.timestamp,
                            _is_read = response.is_read,


                            subevent_id = response.subevent_id!!,
                            comment = response.event_text!!,
                        )

                    // A mention in a reply needs subevent_id and replyevent_id, and its comment
                    // text comes from reply_text.
                    response.type.equals("mention_reply", true) ->
                        NotificationEventResult.MentionReply(
                            _notification_id = response.notification_id,
                            _username = response.username,
                            _avatar_url = response.avatar_url,
                            _user_id = response.user_id,
                            _is_verified = response.is_verified,
                            _event_id = response.event_id,
                            _timestamp = response.timestamp,
                            _is_read = response.is_read,

                            subevent_id = response.subevent_id!!,
                            reply_id = response.replyevent_id!!,
                            comment = response.reply_text!!,
                        )
                    else -> null
                }
            } catch (e: Exception) {
                // Malformed entries are reported and skipped instead of failing the whole list
                FirebaseCrashlytics.getInstance().recordException(e)
                // Both Crashlytics and the Timber log receive the exception; the null returned
                // next is what filterNotNull removes.
                Timber.e(e)
                null
            }
        }.filterNotNull()

    }

    /**
     * This method is declared to produce a raw result, but every call throws, so notification
     * lists can only be read, not written, through this Moshi instance.
     */
    @ToJson
    fun toJson(value: @JvmSuppressWildcards List<NotificationEventResult>): NotificationEventRawResult {
        throw java.lang.UnsupportedOperationException()
    }
}
