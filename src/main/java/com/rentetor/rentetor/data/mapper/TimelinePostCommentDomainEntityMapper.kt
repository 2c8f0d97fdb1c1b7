/*
 * Builds a domain timeline post comment from a database query row. The comment's author and each
 * mention go through the user and mention entity mappers. A stored last reply, when present, is
 * expanded into a TimelineCommentReply built with the same two mappers, so a comment carries at
 * most one nested reply. Conversion back to the query type throws.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.TimelinePostCommentQuery
import com.rentetor.rentetor.domain.model.TimelineCommentReply
import com.rentetor.rentetor.domain.model.TimelinePostComment

object TimelinePostCommentDomainEntityMapper :
    DomainModelEntityModelMapper<TimelinePostComment, TimelinePostCommentQuery> {
    override fun mapToDomain(type: TimelinePostCommentQuery) =
        with(type) {
            TimelinePostComment(
                id = id,
                eventId = eventId,
                replyCount = replyCount,
                lastCommentReply = lastReply?.let {
                    TimelineCommentReply(
                        id = it.reply_id,
                        eventId = it.event_id,
                        subEventId = it.subevent_id,
                        placeId = it.place_id,
                        user = it.user.let { UserDomainEntityMapper.mapToDomain(it) },
                        comment = it.event_text,
                        mentions = it.mentions.map { UserMentionDomainEntityMapper.mapToDomain(it) },
                        pictureUrl = it.picture_url,
                        isEdited = it.edited,
                        timestamp = it.timestamp
                    )
                },
                placeId = placeId,
                user = user.let { UserDomainEntityMapper.mapToDomain(it) },
                eventText = eventText,
                mentions = mentions.map { UserMentionDomainEntityMapper.mapToDomain(it) },
                pictureUrl = pictureUrl,
                edited = edited,
                timestamp = timestamp
            )
        }

    @Deprecated("Unsupported", level = DeprecationLevel.ERROR)
    override fun mapFromDomain(type: TimelinePostComment): TimelinePostCommentQuery {
        throw UnsupportedOperationException()
    }
}
