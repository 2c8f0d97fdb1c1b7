/*
 * Converts a comment from the network into the database entity. The entity keeps only the author's
 * user_id. The last reply, however, is embedded whole as a TimelineCommentReplyInfo, including a
 * full user converted by the injected mapper. Mentions for both the comment and the reply go
 * through the mention mapper. The network reply count is stored as replyCount.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.TimelineCommentReplyInfo
import com.rentetor.rentetor.database.model.TimelinePostCommentEntity
import com.rentetor.rentetor.network.model.TimelinePostCommentResult

class TimelinePostCommentNetworkEntityMapper(private val userNetworkEntityMapper: UserNetworkEntityMapper) :
    NetworkModelEntityModelMapper<TimelinePostCommentResult, TimelinePostCommentEntity> {
    override fun mapFromNetwork(type: TimelinePostCommentResult) =
        with(type) {
            TimelinePostCommentEntity(
                id = subevent_id,
                eventId = event_id,
                placeId = place_id,
                userId = user.user_id,
                eventText = event_text,
                mentions = entities.user_mentions.users.map { UserMentionNetworkEntityMapper.mapFromNetwork(it) },
                pictureUrl = picture_url,
                edited = edited,
                replyCount = reply_event_count,
                lastReply = last_reply?.let {
                    TimelineCommentReplyInfo(
                        reply_id = it.reply_id,
                        event_id = it.event_id,
                        subevent_id = it.subevent_id,
                        place_id = it.place_id,
                        user = userNetworkEntityMapper.mapFromNetwork(it.user),
                        event_text = it.event_text,
                        mentions = it.entities.user_mentions.users.map {
                            UserMentionNetworkEntityMapper.mapFromNetwork(
                                it
                            )
                        },
                        picture_url = it.picture_url,
                        edited = it.edited,
                        timestamp = it.timestamp
                    )
                },
                timestamp = timestamp
            )
        }
}
