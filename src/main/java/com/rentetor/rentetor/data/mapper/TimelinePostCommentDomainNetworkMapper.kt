/*
 * Converts a comment from the network response into the domain comment. Its id comes from
 * subevent_id, and its mentions come from the nested entities.user_mentions.users list. The
 * injected user mapper converts the author, and a reply mapper built around that same user mapper
 * converts the last reply.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.domain.model.TimelinePostComment
import com.rentetor.rentetor.network.model.TimelinePostCommentResult

class TimelinePostCommentDomainNetworkMapper(private val userMapper: UserDomainNetworkMapper) :
    DomainModelNetworkModelMapper<TimelinePostComment, TimelinePostCommentResult> {
    override fun mapToDomain(type: TimelinePostCommentResult) =
        with(type) {
            TimelinePostComment(
                id = subevent_id,
                eventId = event_id,
                replyCount = reply_event_count,
                lastCommentReply = last_reply?.let {
                    TimelineCommentReplyDomainNetworkMapper(userMapper).mapToDomain(it)
                },
                placeId = place_id,
                user = userMapper.mapToDomain(user),
                eventText = event_text,
                mentions = entities.user_mentions.users.map { UserMentionDomainNetworkMapper.mapToDomain(it) },
                pictureUrl = picture_url,
                edited = edited,
                timestamp = timestamp
            )
        }

    @Deprecated("Unsupported", level = DeprecationLevel.ERROR)
    override fun mapFromDomain(type: TimelinePostComment): TimelinePostCommentResult {
        throw UnsupportedOperationException()
    }
}
