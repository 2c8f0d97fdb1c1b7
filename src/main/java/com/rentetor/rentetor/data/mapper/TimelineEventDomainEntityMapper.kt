/*
 * Assembles a domain timeline event from a database query row and hands nested parts to other
 * mappers: the user, the place, each mention and the optional last comment. Only the read
 * direction works; writing back throws.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.TimelineEventQuery
import com.rentetor.rentetor.domain.model.TimelineEvent

object TimelineEventDomainEntityMapper : DomainModelEntityModelMapper<TimelineEvent, TimelineEventQuery> {
    override fun mapToDomain(type: TimelineEventQuery): TimelineEvent {
        return TimelineEvent(
            eventId = type.eventId,
            user = UserDomainEntityMapper.mapToDomain(type.user),
            place = PlaceDomainQueryMapper.mapToDomain(type.place),
            comment = type.comment,
            mentions = type.mentions.map { UserMentionDomainEntityMapper.mapToDomain(it) },
            picturesUrl = type.picturesUrl,
            pictureDescription = type.pictureDescription,
            timestamp = type.timestamp,
            subEventsCount = type.subEventsCount,
            likesCount = type.likesCount,
            lastComment = type.lastComment?.let { TimelinePostCommentDomainEntityMapper.mapToDomain(it) },
            isLiked = type.isLiked,
            isOurOwnEvent = type.isOurOwnEvent
        )
    }

    /**
     * ERROR-level deprecation: direct calls do not compile, and interface calls throw.
     */
    @Deprecated(message = "Unsupported", level = DeprecationLevel.ERROR)
    override fun mapFromDomain(type: TimelineEvent): TimelineEventQuery {
        throw UnsupportedOperationException()
    }
}
