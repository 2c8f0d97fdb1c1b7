/*
 * Flattens a network timeline event into the stored entity. The nested user and place are reduced
 * to their ids, the mentions are converted, and up to five picture URLs are gathered into one
 * list.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.TimelineEventEntity
import com.rentetor.rentetor.network.model.TimelineEventResult

object TimelineEventNetworkEntityMapper : NetworkModelEntityModelMapper<TimelineEventResult, TimelineEventEntity> {
    override fun mapFromNetwork(type: TimelineEventResult): TimelineEventEntity {
        return TimelineEventEntity(
            eventId = type.event_id,
            userId = type.user.user_id,
            placeId = type.place.id,
            comment = type.comment,
            mentions = type.entities.user_mentions.users.map {
                // Each mention is converted by UserMentionNetworkEntityMapper, keeping the network
                // order.
                UserMentionNetworkEntityMapper.mapFromNetwork(
                    it
                )
            },
            picturesUrl = listOfNotNull(
                type.user_pic_url,
                type.user_pic_url_2,
                type.user_pic_url_3,
                type.user_pic_url_4,
                type.user_pic_url_5
            ),
            pictureDescription = type.picture_caption,
            timestamp = type.timestamp,
            subEventsCount = type.subevents_count,
            likesCount = type.likes_count,
        )
    }
}
