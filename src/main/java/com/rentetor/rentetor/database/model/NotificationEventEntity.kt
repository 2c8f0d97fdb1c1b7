package com.rentetor.rentetor.database.model

/**
 * Not a data class, so equality is by reference; commentId and replyId may be null.
 */
class NotificationEventEntity(
        val id: Long,
        val username: String,
        val avatarUrl: String?,
        val userId: Long,
        val isOurOwnUser: Boolean, // Whether or not the message holds our own userId
        val isUserVerified: Boolean,
        val eventId: String,
        val timestamp: Long,
        val type: NotificationEventTypeInfo,
        val commentId: String?,
        val replyId: String?,
        val eventText: String?,
        val isRead: Boolean
) : EntityModel
