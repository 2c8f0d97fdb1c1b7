/*
 * Converts users both ways between the database UserEntity and the domain User. Most fields,
 * including the five counters, copy across unchanged. Country, partner data and user type go
 * through their own mappers. The entity keeps the country as a single value, the iso2 of the
 * mapped CountryInfo. So mapToDomain wraps that value in a CountryInfo before mapping, and
 * mapFromDomain reduces the result back to iso2.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.CountryInfo
import com.rentetor.rentetor.database.model.UserEntity
import com.rentetor.rentetor.domain.model.User

object UserDomainEntityMapper : DomainModelEntityModelMapper<User, UserEntity> {
    override fun mapToDomain(type: UserEntity) =
        with(type) {
            User(
                id = id,
                isOurOwnUser = isOurOwnUser,
                username = username,
                identifier = identifier,
                isVerified = isVerified,
                country = CountryDomainEntityMapper.mapToDomain(country?.let { CountryInfo(it) }),
                bio = bio,
                avatarUrl = avatarUrl,
                backgroundUrl = backgroundUrl,
                partnerData = partnerData?.let { PartnerDataDomainEntityMapper.mapToDomain(it) },
                type = UserTypeDomainEntityMapper.mapToDomain(this.type),
                favoritesCounter = favoritesCounter,
                friendsCounter = friendsCounter,
                mutualCounter = mutualCounter,
                followersCounter = followersCounter,
                followingCounter = followingCounter
            )
        }

    override fun mapFromDomain(type: User) =
        with(type) {
            UserEntity(
                id = id,
                isOurOwnUser = isOurOwnUser,
                username = username,
                identifier = identifier,
                isVerified = isVerified,
                country = CountryDomainEntityMapper.mapFromDomain(country)?.iso2,
                bio = bio,
                avatarUrl = avatarUrl,
                backgroundUrl = backgroundUrl,
                partnerData = partnerData?.let { PartnerDataDomainEntityMapper.mapFromDomain(it) },
                type = UserTypeDomainEntityMapper.mapFromDomain(this.type),
                favoritesCounter = favoritesCounter,
                friendsCounter = friendsCounter,
                mutualCounter = mutualCounter,
                followersCounter = followersCounter,
                followingCounter = followingCounter
            )
        }
}
