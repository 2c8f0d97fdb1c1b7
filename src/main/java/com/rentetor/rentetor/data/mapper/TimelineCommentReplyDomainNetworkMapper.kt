/*
 * Builds a domain reply to a timeline comment from the network reply. User data goes through the
 * injected user mapper, and each mention goes through UserMentionDomainNetworkMapper. The reverse
 * direction is blocked.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.domain.model.TimelineCommentReply
import com.rentetor.rentetor.network.model.TimelineCommentReplyResult

/**
 * Unlike the object mappers beside it, this is a class, so it needs a UserDomainNetworkMapper when
 * it is constructed.
 */
class TimelineCommentReplyDomainNetworkMapper constructor(private val userMapper: UserDomainNetworkMapper) :
    DomainModelNetworkModelMapper<TimelineCommentReply, TimelineCommentReplyResult> {
    override fun mapToDomain(type: TimelineCommentReplyResult): TimelineCommentReply {
        return TimelineCommentReply(
            id = type.reply_id,
            eventId = type.event_id,
            subEventId = type.subevent_id,
            placeId = type.place_id,
            user = userMapper.mapToDomain(type.user),
            comment = type.event_text,
            mentions = type.entities.user_mentions.users.map {
                UserMentionDomainNetworkMapper.mapToDomain(
                    it
                )
            },
            pictureUrl = type.picture_url,
            isEdited = type.edited,
            timestamp = type.timestamp
        )
    }

    /**
     * Error-level deprecation blocks direct calls, and calls made through the interface throw.
     */
    @Deprecated(message = "Unsupported", level = DeprecationLevel.ERROR)
    override fun mapFromDomain(type: TimelineCommentReply): TimelineCommentReplyResult {
        throw UnsupportedOperationException()
    }
}
