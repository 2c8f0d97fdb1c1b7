/*
 * Writes the domain UserProfile into the general UserEntity shape, so a profile can also be stored
 * as an ordinary user. The opposite direction throws.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.UserEntity
import com.rentetor.rentetor.domain.model.UserProfile

object UserProfileDomainUserEntityMapper : DomainModelEntityModelMapper<UserProfile, UserEntity> {
    @Deprecated("Unsupported", level = DeprecationLevel.ERROR)
    override fun mapToDomain(type: UserEntity): UserProfile {
        throw UnsupportedOperationException()
    }

    override fun mapFromDomain(type: UserProfile): UserEntity {
        // Every entity built here is marked as our own user, and mutualCounter is set to 0 rather
        // than taken from the profile. The country keeps only its iso2 code, and null if the
        // mapped country is null.
        return UserEntity(
            id = type.id,
            isOurOwnUser = true,
            username = type.username,
            identifier = type.identifier,
            isVerified = type.isVerified,
            type = UserTypeDomainEntityMapper.mapFromDomain(type.type),
            country = CountryDomainEntityMapper.mapFromDomain(type.country)?.iso2,
            bio = type.bio,
            avatarUrl = type.avatarUrl,
            backgroundUrl = type.backgroundUrl,
            partnerData = type.partnerData?.let { PartnerDataDomainEntityMapper.mapFromDomain(it) },
            favoritesCounter = type.favoritesCounter,
            friendsCounter = type.friendsCounter,
            mutualCounter = 0,
            followersCounter = type.followersCounter,
            followingCounter = type.followingCounter,
        )
    }
}
