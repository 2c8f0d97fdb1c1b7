/*
 * Models notification events as a closed set of kinds that all share the same base fields: who
 * acted, on which event, when, and whether it was read. Each kind is a data class that takes
 * private underscore-named copies of those fields and passes them to the sealed base. Callers read
 * shared values through the base's public names and add only the kind's own fields. Because the
 * base is sealed, a when over it can cover every kind without an else branch.
 */
package com.rentetor.rentetor.network.model

/**
 * These base properties are not data-class properties, so each subclass's generated equals and
 * hashCode compare them through its own private constructor copies.
 */
sealed class NotificationEventResult(
    val notification_id: Long, val username: String, val avatar_url: String?, val user_id: Long, val is_verified: Boolean, val event_id: String, val timestamp: Long, val is_read: Boolean = false
) : NetworkModel
{
    data class Like(
        private val _notification_id: Long, private val _username: String, private val _avatar_url: String?, private val _user_id: Long, private val _is_verified: Boolean, private val _event_id: String, private val _timestamp: Long, private val _is_read: Boolean = false
    ) : NotificationEventResult(_notification_id, _username, _avatar_url, _user_id, _is_verified, _event_id, _timestamp, _is_read)

    // _is_read has a default but is followed by required parameters, so callers can skip it only
    // by passing the later arguments by name.
    data class Comment(
        private val _notification_id: Long, private val _username: String, private val _avatar_url: String?, private val _user_id: Long, private val _is_verified: Boolean, private val _event_id: String, private val _timestamp: Long, private val _is_read: Boolean = false, val subevent_id: String, val event_text: String
    ) : NotificationEventResult(_notification_id, _username, _avatar_url, _user_id, _is_verified, _event_id, _timestamp, _is_read)

    // Reply and ReplyOwner have identical fields, so only the class tells them apart, and
    // generated equals never matches one against the other.
    data class Reply(
        private val _notification_id: Long, private val _username: String, private val _avatar_url: String?, private val _user_id: Long, private val _is_verified: Boolean, private val _event_id: String, private val _timestamp: Long, private val _is_read: Boolean = false, val subevent_id: String, val reply_id: String, val event_text: String
    ) : NotificationEventResult(_notification_id, _username, _avatar_url, _user_id, _is_verified, _event_id, _timestamp, _is_read)

    data class ReplyOwner(
        private val _notification_id: Long, private val _username: String, private val _avatar_url: String?, private val _user_id: Long, private val _is_verified: Boolean, private val _event_id: String, private val _timestamp: Long, private val _is_read: Boolean = false, val subevent_id: String, val reply_id: String, val event_text: String
    ) : NotificationEventResult(_notification_id, _username, _avatar_url, _user_id, _is_verified, _event_id, _timestamp, _is_read)

    // Unlike the other mention kinds, MentionEvent has no subevent_id.
    data class MentionEvent(
        private val _notification_id: Long, private val _username: String, private val _avatar_url: String?, private val _user_id: Long, private val _is_verified: Boolean, private val _event_id: String, private val _timestamp: Long, private val _is_read: Boolean = false, val comment: String
    ) : NotificationEventResult(_notification_id, _username, _avatar_url, _user_id, _is_verified, _event_id, _timestamp, _is_read)

    data class MentionComment(
        private val _notification_id: Long, private val _username: String, private val _avatar_url: String?, private val _user_id: Long, private val _is_verified: Boolean, private val _event_id: String, private val _timestamp: Long, private val _is_read: Boolean = false, val subevent_id: String, val comment: String
    ) : NotificationEventResult(_notification_id, _username, _avatar_url, _user_id, _is_verified, _event_id, _timestamp, _is_read)

    // Holds the same fields as MentionComment plus reply_id.
    data class MentionReply(
        private val _notification_id: Long, private val _username: String, private val _avatar_url: String?, private val _user_id: Long, private val _is_verified: Boolean, private val _event_id: String, private val _timestamp: Long, private val _is_read: Boolean = false, val subevent_id: String, val reply_id: String, val comment: String
    ) : NotificationEventResult(_notification_id, _username, _avatar_url, _user_id, _is_verified, _event_id, _timestamp, _is_read)
}
