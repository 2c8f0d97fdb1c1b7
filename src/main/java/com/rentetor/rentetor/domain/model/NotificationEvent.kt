/*
 * Models notification events as a closed set of types that share one header of user and event
 * fields and differ only in the comment, reply and text fields they add. Each of the seven
 * subtypes restates the nine shared properties as constructor overrides and passes them to the
 * sealed parent. Code can therefore read the header from any NotificationEvent, and a `when` on
 * the subtype can be exhaustive. @Parcelize builds each subtype's Parcel writing and CREATOR from
 * its primary constructor, so any event can be put in a Bundle.
 */
package com.rentetor.rentetor.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class NotificationEvent(
    open val id: Long,
    open val username: String,
    open val avatarUrl: String?,
    open val userId: Long,
    open val isOurOwnUser: Boolean,
    open val isUserVerified: Boolean,
    open val eventId: String,
    open val timestamp: Long,
    open val isRead: Boolean
) : DomainModel, Parcelable {

    /**
     * Carries only the shared header. As a data class, its equals and copy cover all nine
     * properties, including isRead, so copy(isRead = true) returns an event that is not equal to
     * the original.
     */
    @Parcelize
    data class Like(
        override val id: Long,
        override val username: String,
        override val avatarUrl: String?,
        override val userId: Long,
        override val isOurOwnUser: Boolean,
        override val isUserVerified: Boolean,
        override val eventId: String,
        override val timestamp: Long,
        override val isRead: Boolean
    ) : NotificationEvent(
        id,
        username,
        avatarUrl,
        userId,
        isOurOwnUser,
        isUserVerified,
        eventId,
        timestamp,
        isRead
    ), Parcelable

    @Parcelize
    data class Comment(
        override val id: Long,
        override val username: String,
        override val avatarUrl: String?,
        override val userId: Long,
        override val isOurOwnUser: Boolean,
        override val isUserVerified: Boolean,
        override val eventId: String,
        override val timestamp: Long,
        override val isRead: Boolean,
        val commentId: String,
        val eventText: String,
    ) : NotificationEvent(
        id,
        username,
        avatarUrl,
        userId,
        isOurOwnUser,
        isUserVerified,
        eventId,
        timestamp,
        isRead
    ), Parcelable

    /**
     * Reply and ReplyOwner have the same fields, so only the runtime type tells them apart; code
     * that builds or branches on them must choose the class rather than check a field.
     */
    @Parcelize
    data class Reply(
        override val id: Long,
        override val username: String,
        override val avatarUrl: String?,
        override val userId: Long,
        override val isOurOwnUser: Boolean,
        override val isUserVerified: Boolean,
        override val eventId: String,
        override val timestamp: Long,
        override val isRead: Boolean,
        val commentId: String,
        val replyId: String,
        val eventText: String,
    ) : NotificationEvent(
        id,
        username,
        avatarUrl,
        userId,
        isOurOwnUser,
        isUserVerified,
        eventId,
        timestamp,
        isRead
    ), Parcelable

    /**
     * Same shape as Reply, yet a Reply and a ReplyOwner with equal values are never equal, because
     * data class equality also compares the class.
     */
    @Parcelize
    data class ReplyOwner(
        override val id: Long,
        override val username: String,
        override val avatarUrl: String?,
        override val userId: Long,
        override val isOurOwnUser: Boolean,
        override val isUserVerified: Boolean,
        override val eventId: String,
        override val timestamp: Long,
        override val isRead: Boolean,
        val commentId: String,
        val replyId: String,
        val eventText: String,
    ) : NotificationEvent(
        id,
        username,
        avatarUrl,
        userId,
        isOurOwnUser,
        isUserVerified,
        eventId,
        timestamp,
        isRead
    ), Parcelable

    /**
     * The only mention type without commentId; beyond the header it carries just eventText.
     */
    @Parcelize
    data class MentionEvent(
        override val id: Long,
        override val username: String,
        override val avatarUrl: String?,
        override val userId: Long,
        override val isOurOwnUser: Boolean,
        override val isUserVerified: Boolean,
        override val eventId: String,
        override val timestamp: Long,
        override val isRead: Boolean,
        val eventText: String,
    ) : NotificationEvent(
        id,
        username,
        avatarUrl,
        userId,
        isOurOwnUser,
        isUserVerified,
        eventId,
        timestamp,
        isRead
    ), Parcelable

    /**
     * Matches Comment field for field but is a separate type, so a Comment and a MentionComment
     * with identical values compare unequal.
     */
    @Parcelize
    data class MentionComment(
        override val id: Long,
        override val username: String,
        override val avatarUrl: String?,
        override val userId: Long,
        override val isOurOwnUser: Boolean,
        override val isUserVerified: Boolean,
        override val eventId: String,
        override val timestamp: Long,
        override val isRead: Boolean,
        val commentId: String,
        val eventText: String,
    ) : NotificationEvent(
        id,
        username,
        avatarUrl,
        userId,
        isOurOwnUser,
        isUserVerified,
        eventId,
        timestamp,
        isRead
    ), Parcelable

    /**
     * Like every subtype, avatarUrl is its only nullable property, so commentId, replyId and
     * eventText must always be present when an instance is created or read back from a parcel.
     */
    @Parcelize
    data class MentionReply(
        override val id: Long,
        override val username: String,
        override val avatarUrl: String?,
        override val userId: Long,
        override val isOurOwnUser: Boolean,
        override val isUserVerified: Boolean,
        override val eventId: String,
        override val timestamp: Long,
        override val isRead: Boolean,
        val commentId: String,
        val replyId: String,
        val eventText: String,
    ) : NotificationEvent(
        id,
        username,
        avatarUrl,
        userId,
        isOurOwnUser,
        isUserVerified,
        eventId,
        timestamp,
        isRead
    ), Parcelable
}
