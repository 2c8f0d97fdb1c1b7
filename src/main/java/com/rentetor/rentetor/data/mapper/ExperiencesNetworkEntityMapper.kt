/*
 * Builds the stored friend experience from one network experience entry by renaming snake_case
 * fields; CompletePlaceNetworkEntityMapper calls it for each friend experience of a place.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.FriendExperienceInfo
import com.rentetor.rentetor.network.model.ExperiencesResult

object ExperiencesNetworkEntityMapper : NetworkModelEntityModelMapper<ExperiencesResult.ExperienceResult,
        FriendExperienceInfo> {

    /**
     * is_verified becomes isUserVerified; every other field keeps its meaning under a camelCase
     * name.
     */
    override fun mapFromNetwork(type: ExperiencesResult.ExperienceResult) =
        FriendExperienceInfo(
            eventId = type.event_id,
            timestamp = type.timestamp,
            userId = type.user_id,
            avatarUrl = type.avatar_url,
            username = type.username,
            isUserVerified = type.is_verified,
            comment = type.comment,
            eventHasImage = type.event_has_image
        )
}
