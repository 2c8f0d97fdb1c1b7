/*
 * Copies a friend's experience field by field between its stored form and its domain form. Both
 * directions carry the same eight fields, so a round trip keeps every value.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.FriendExperienceInfo
import com.rentetor.rentetor.domain.model.FriendExperience

object ExperienceDomainEntityMapper : DomainModelEntityModelMapper<FriendExperience, FriendExperienceInfo> {

    /**
     * A field added to one of the two classes is lost on conversion unless both constructors here
     * set it.
     */
    override fun mapToDomain(type: FriendExperienceInfo) =
        FriendExperience(
            eventId = type.eventId,
            timestamp = type.timestamp,
            userId = type.userId,
            avatarUrl = type.avatarUrl,
            username = type.username,
            isUserVerified = type.isUserVerified,
            comment = type.comment,
            eventHasImage = type.eventHasImage
        )

    override fun mapFromDomain(type: FriendExperience) =
        FriendExperienceInfo(
            eventId = type.eventId,
            timestamp = type.timestamp,
            userId = type.userId,
            avatarUrl = type.avatarUrl,
            username = type.username,
            isUserVerified = type.isUserVerified,
            comment = type.comment,
            eventHasImage = type.eventHasImage
        )
}
