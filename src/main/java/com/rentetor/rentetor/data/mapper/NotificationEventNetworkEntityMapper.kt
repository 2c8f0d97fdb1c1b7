/*
 * Flattens each network notification subtype into one database row. The subtype is written as a
 * NotificationEventTypeInfo tag, and the comment id, reply id and text columns are filled only
 * where that subtype has them, with null otherwise. The positional order must match
 * NotificationEventEntity's constructor: notification id, user fields, own-user flag, verified
 * flag, event id, time in millis, tag, comment id, reply id, text and read flag. The domain mapper
 * later reads these columns back by tag and rejects rows where a required one is null.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.NotificationEventEntity
import com.rentetor.rentetor.database.model.NotificationEventTypeInfo
import com.rentetor.rentetor.extensions.toMillis
import com.rentetor.rentetor.network.model.NotificationEventResult

/**
 * A class rather than an object because it holds the current account's user id; an instance marks
 * ownership for that one id only, so it has to be rebuilt if the id changes.
 */
class NotificationEventNetworkEntityMapper(
    private val ourOwnUserId: Long
) : NetworkModelEntityModelMapper<NotificationEventResult, NotificationEventEntity> {

    /**
     * The branches are exhaustive over the network result's subtypes, since the when is an
     * expression with no else. In every branch isOurOwnUser is the comparison ourOwnUserId ==
     * user_id; with ourOwnUserId 42, a notification from user 42 is stored as true and one from
     * user 7 as false. subevent_id goes into the comment id column. The text column comes from
     * event_text for comments and replies, but from comment for the three mention types. The
     * timestamp is stored after toMillis.
     */
    override fun mapFromNetwork(type: NotificationEventResult) = when (type) {
        is NotificationEventResult.Like -> NotificationEventEntity(
            type.notification_id,
            type.username,
            type.avatar_url,
            type.user_id,
            ourOwnUserId == type.user_id,
            type.is_verified,
            type.event_id,
            type.timestamp.toMillis(),
            NotificationEventTypeInfo.LIKE,
            null,
            null,
            null,
            type.is_read
        )
        is NotificationEventResult.Comment -> NotificationEventEntity(
            type.notification_id,
            type.username,
            type.avatar_url,
            type.user_id,
            ourOwnUserId == type.user_id,
            type.is_verified,
            type.event_id,
            type.timestamp.toMillis(),
            NotificationEventTypeInfo.COMMENT,
            type.subevent_id,
            null,
            type.event_text,
            type.is_read
        )
        is NotificationEventResult.Reply -> NotificationEventEntity(
            type.notification_id,
            type.username,
            type.avatar_url,
            type.user_id,
            ourOwnUserId == type.user_id,
            type.is_verified,
            type.event_id,
            type.timestamp.toMillis(),
            NotificationEventTypeInfo.REPLY,
            type.subevent_id,
            type.reply_id,
            type.event_text,
            type.is_read
        )
        is NotificationEventResult.ReplyOwner -> NotificationEventEntity(
            type.notification_id,
            type.username,
            type.avatar_url,
            type.user_id,
            ourOwnUserId == type.user_id,
            type.is_verified,
            type.event_id,
            type.timestamp.toMillis(),
            NotificationEventTypeInfo.REPLY_OWNER,
            type.subevent_id,
            type.reply_id,
            type.event_text,
            type.is_read
        )
        is NotificationEventResult.MentionEvent -> NotificationEventEntity(
            type.notification_id,
            type.username,
            type.avatar_url,
            type.user_id,
            ourOwnUserId == type.user_id,
            type.is_verified,
            type.event_id,
            type.timestamp.toMillis(),
            NotificationEventTypeInfo.MENTION_EVENT,
            null,
            null,
            type.comment,
            type.is_read
        )
        is NotificationEventResult.MentionComment -> NotificationEventEntity(
            type.notification_id,
            type.username,
            type.avatar_url,
            type.user_id,
            ourOwnUserId == type.user_id,
            type.is_verified,
            type.event_id,
            type.timestamp.toMillis(),
            NotificationEventTypeInfo.MENTION_COMMENT,
            type.subevent_id,
            null,
            type.comment,
            type.is_read
        )
        is NotificationEventResult.MentionReply -> NotificationEventEntity(
            type.notification_id,
            type.username,
            type.avatar_url,
            type.user_id,
            ourOwnUserId == type.user_id,
            type.is_verified,
            type.event_id,
            type.timestamp.toMillis(),
            NotificationEventTypeInfo.MENTION_REPLY,
            type.subevent_id,
            type.reply_id,
            type.comment,
            type.is_read
        )
    }
}
