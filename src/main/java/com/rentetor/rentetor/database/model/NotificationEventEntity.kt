/*
 * Room entity for one notification event row per id, holding the user shown with it, the related
 * eventId, its timestamp and NotificationEventTypeInfo kind, optional comment, reply and text
 * fields, and a read flag.
 */
package com.rentetor.rentetor.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every field is a val, so changing isRead means building a new instance with the same id and
 * saving it over the existing row.
 */
@Entity
class NotificationEventEntity(
        @PrimaryKey @ColumnInfo(name = "notificationevent_id") val id: Long,
        @ColumnInfo(name = "notificationevent_username") val username: String,
        @ColumnInfo(name = "notificationevent_avatarUrl") val avatarUrl: String?,
        @ColumnInfo(name = "notificationevent_userId") val userId: Long,
        @ColumnInfo(name = "notificationevent_isOurOwnUser") val isOurOwnUser: Boolean, // Whether or not the message holds our own userId
        @ColumnInfo(name = "notificationevent_isUserVerified") val isUserVerified: Boolean,
        @ColumnInfo(name = "notificationevent_eventId") val eventId: String,
        @ColumnInfo(name = "notificationevent_timestamp") val timestamp: Long,
        @ColumnInfo(name = "notificationevent_type") val type: NotificationEventTypeInfo,
        @ColumnInfo(name = "notificationevent_commentId") val commentId: String?,
        @ColumnInfo(name = "notificationevent_replyId") val replyId: String?,
        @ColumnInfo(name = "notificationevent_eventText") val eventText: String?,
        @ColumnInfo(name = "notificationevent_isRead") val isRead: Boolean
) : EntityModel
