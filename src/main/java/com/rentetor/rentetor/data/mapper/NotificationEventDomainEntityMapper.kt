/*
 * Turns stored notification rows into the domain's notification event subclasses, picking the
 * subclass from the row's type tag. Each branch passes the nine shared fields in the same order,
 * then adds the optional comment id, reply id and text that its subtype needs, after checkNotNull
 * confirms they are present. Conversion runs one way only, because mapFromDomain is blocked at
 * compile time and throws if reached.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.NotificationEventEntity
import com.rentetor.rentetor.database.model.NotificationEventTypeInfo
import com.rentetor.rentetor.domain.model.NotificationEvent

object NotificationEventDomainEntityMapper : DomainModelEntityModelMapper<NotificationEvent, NotificationEventEntity> {

    /**
     * The when is an expression with no else branch, so every value of the type tag must have a
     * branch here; a new tag value will not compile until one is added.
     */
    override fun mapToDomain(type: NotificationEventEntity): NotificationEvent = when (type.type) {
        // A like carries no comment id, reply id or text, so these columns are neither checked nor
        // read, even if a row holds values in them.
        NotificationEventTypeInfo.LIKE -> NotificationEvent.Like(
            type.id,
            type.username,
            type.avatarUrl,
            type.userId,
            type.isOurOwnUser,
            type.isUserVerified,
            type.eventId,
            type.timestamp,
            type.isRead
        )
        NotificationEventTypeInfo.COMMENT -> {
            // checkNotNull throws IllegalStateException on null, so a COMMENT row without a
            // comment id or text fails the whole mapping instead of yielding a partial Comment;
            // the check also smart-casts both values to non-null for the constructor.
            checkNotNull(type.commentId)
            checkNotNull(type.eventText)

            NotificationEvent.Comment(
                type.id,
                type.username,
                type.avatarUrl,
                type.userId,
                type.isOurOwnUser,
                type.isUserVerified,
                type.eventId,
                type.timestamp,
                type.isRead,
                type.commentId,
                type.eventText
            )
        }
        // Needs the comment id, the reply id and the text, since a reply points at both the parent
        // comment and itself.
        NotificationEventTypeInfo.REPLY -> {
            checkNotNull(type.commentId)
            checkNotNull(type.replyId)
            checkNotNull(type.eventText)

            NotificationEvent.Reply(
                type.id,
                type.username,
                type.avatarUrl,
                type.userId,
                type.isOurOwnUser,
                type.isUserVerified,
                type.eventId,
                type.timestamp,
                type.isRead,
                type.commentId,
                type.replyId,
                type.eventText
            )
        }
        // Takes the same checks and arguments as REPLY; only the resulting subclass differs.
        NotificationEventTypeInfo.REPLY_OWNER -> {
            checkNotNull(type.commentId)
            checkNotNull(type.replyId)
            checkNotNull(type.eventText)

            NotificationEvent.ReplyOwner(
                type.id,
                type.username,
                type.avatarUrl,
                type.userId,
                type.isOurOwnUser,
                type.isUserVerified,
                type.eventId,
                type.timestamp,
                type.isRead,
                type.commentId,
                type.replyId,
                type.eventText
            )
        }
        // A mention in the event itself needs only the text; the comment and reply id columns are
        // ignored.
        NotificationEventTypeInfo.MENTION_EVENT -> {
            checkNotNull(type.eventText)

            NotificationEvent.MentionEvent(
                type.id,
                type.username,
                type.avatarUrl,
                type.userId,
                type.isOurOwnUser,
                type.isUserVerified,
                type.eventId,
                type.timestamp,
                type.isRead,
                type.eventText
            )
        }
        // Needs the comment id and text, but a reply id that is present is not used.
        NotificationEventTypeInfo.MENTION_COMMENT -> {
            checkNotNull(type.commentId)
            checkNotNull(type.eventText)

            NotificationEvent.MentionComment(
                type.id,
                type.username,
                type.avatarUrl,
                type.userId,
                type.isOurOwnUser,
                type.isUserVerified,
                type.eventId,
                type.timestamp,
                type.isRead,
                type.commentId,
                type.eventText
            )
        }
        // Needs all three optional columns, like REPLY.
        NotificationEventTypeInfo.MENTION_REPLY -> {
            checkNotNull(type.commentId)
            checkNotNull(type.replyId)
            checkNotNull(type.eventText)

            NotificationEvent.MentionReply(
                type.id,
                type.username,
                type.avatarUrl,
                type.userId,
                type.isOurOwnUser,
                type.isUserVerified,
                type.eventId,
                type.timestamp,
                type.isRead,
                type.commentId,
                type.replyId,
                type.eventText
            )
        }
    }

    /**
     * DeprecationLevel.ERROR makes any direct call on this object a compile error, so the throwing
     * body runs only when the call goes through the interface type.
     */
    @Deprecated("Unsupported", level = DeprecationLevel.ERROR)
    override fun mapFromDomain(type: NotificationEvent): NotificationEventEntity = throw UnsupportedOperationException()
}
