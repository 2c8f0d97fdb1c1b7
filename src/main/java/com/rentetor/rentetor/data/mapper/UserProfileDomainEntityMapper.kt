/*
 * Converts a user profile in both directions between its database form, UserProfileEntity, and the
 * domain UserProfile. Validation status, user type, partner type, country and partner data each go
 * through their own domain-entity mapper. Optional parts stay null when absent. The two directions
 * are not exact inverses: saving stamps lastLocalUpdate with the current time, and the country is
 * stored only as its iso2 code.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.CountryInfo
import com.rentetor.rentetor.database.model.UserProfileEntity
import com.rentetor.rentetor.domain.model.UserProfile

object UserProfileDomainEntityMapper : DomainModelEntityModelMapper<UserProfile, UserProfileEntity> {
    override fun mapToDomain(type: UserProfileEntity): UserProfile {
        return UserProfile(
            id = type.id,
            validationStatus = UserValidationStatusDomainEntityMapper.mapToDomain(type.validationStatus),
            avatarUrl = type.avatarUrl,
            backgroundUrl = type.backgroundUrl,
            username = type.username,
            type = UserTypeDomainEntityMapper.mapToDomain(type.type),
            identifier = type.identifier,
            isVerified = type.isVerified,
            hasPendingVerification = type.hasPendingVerification,
            pendingProfileChanges =
                type.pendingProfileChanges?.let {
                    // Pending changes are rebuilt field by field, and only the partner type needs
                    // its own mapper.
                    UserProfile.PendingProfileChanges(
                        username = it.username,
                        identifier = it.identifier,
                        partnerType = PartnerTypeDomainEntityMapper.mapToDomain(it.partnerType),
                    )
                },
            country = CountryDomainEntityMapper.mapToDomain(type.country?.let { CountryInfo(it) }),
            bio = type.bio,
            email = type.email,
            phone = type.phone,
            birthdate = type.birthdate,
            lastLocalUpdate = type.lastLocalUpdate,
            favoritesCounter = type.favoritesCounter,
            friendsCounter = type.friendsCounter,
            followersCounter = type.followersCounter,
            followingCounter = type.followingCounter,
            partnerData = type.partnerData?.let { PartnerDataDomainEntityMapper.mapToDomain(it) },
        )
    }

    override fun mapFromDomain(type: UserProfile): UserProfileEntity {
        return UserProfileEntity(
            id = type.id,
            validationStatus = UserValidationStatusDomainEntityMapper.mapFromDomain(type.validationStatus),
            avatarUrl = type.avatarUrl,
            backgroundUrl = type.backgroundUrl,
            username = type.username,
            type = UserTypeDomainEntityMapper.mapFromDomain(type.type),
            partnerData = type.partnerData?.let { PartnerDataDomainEntityMapper.mapFromDomain(it) },
            identifier = type.identifier,
            isVerified = type.isVerified,
            hasPendingVerification = type.hasPendingVerification,
            pendingProfileChanges =
                type.pendingProfileChanges?.let {
                    UserProfileEntity.PendingProfileChangesInfo(
                        username = it.username,
                        identifier = it.identifier,
                        partnerType = PartnerTypeDomainEntityMapper.mapFromDomain(it.partnerType),
                    )
                },
            country = CountryDomainEntityMapper.mapFromDomain(type.country)?.iso2,
            bio = type.bio,
            email = type.email,
            phone = type.phone,
            birthdate = type.birthdate,
            lastLocalUpdate = System.currentTimeMillis(),
            favoritesCounter = type.favoritesCounter,
            friendsCounter = type.friendsCounter,
            followersCounter = type.followersCounter,
            followingCounter = type.followingCounter,
        )
    }
}
