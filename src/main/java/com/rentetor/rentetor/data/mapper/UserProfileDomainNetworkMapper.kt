/*
 * Converts a network UserProfileResult into the domain UserProfile, renaming server fields to
 * domain names. Each nested value goes through its network-to-domain mapper, and the reverse
 * direction throws.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.network.model.CountryResult
import com.rentetor.rentetor.network.model.UserProfileResult

object UserProfileDomainNetworkMapper : DomainModelNetworkModelMapper<UserProfile, UserProfileResult> {
    override fun mapToDomain(type: UserProfileResult): UserProfile {
        // lastLocalUpdate is stamped with the time of mapping. Counters are passed on as received,
        // without the ?: 0 defaults applied to UserResult.
        return UserProfile(
            id = type.user_id,
            validationStatus = UserValidationStatusDomainNetworkMapper.mapToDomain(type.status),
            avatarUrl = type.avatar_url,
            backgroundUrl = type.background_url,
            username = type.username,
            type = UserTypeDomainNetworkMapper.mapToDomain(type.user_type),
            identifier = type.identifier,
            isVerified = type.is_verified,
            hasPendingVerification = type.verification_pending,
            pendingProfileChanges =
                type.modification_pending?.let {
                    // A present modification_pending block becomes PendingProfileChanges built
                    // from its *_pending fields. When the block is absent, the profile has no
                    // pending changes.
                    UserProfile.PendingProfileChanges(
                        username = it.username_pending,
                        identifier = it.identifier_pending,
                        partnerType = PartnerTypeDomainNetworkMapper.mapToDomain(it.partner_type_pending),
                    )
                },
            country = CountryDomainNetworkMapper.mapToDomain(type.country?.let { CountryResult(it) }),
            bio = type.bio,
            email = type.email,
            phone = type.phone,
            birthdate = type.birthdate,
            lastLocalUpdate = System.currentTimeMillis(),
            favoritesCounter = type.favorites_counter,
            friendsCounter = type.friends_counter,
            followersCounter = type.followers_counter,
            followingCounter = type.followings_counter,
            partnerData = type.partner_data?.let { PartnerDataDomainNetworkMapper.mapToDomain(it) },
        )
    }

    /**
     * The error-level deprecation stops direct Kotlin calls on this object from compiling, and a
     * call that still reaches it throws.
     */
    @Deprecated("Unsupported", level = DeprecationLevel.ERROR)
    override fun mapFromDomain(type: UserProfile): UserProfileResult {
        throw UnsupportedOperationException()
    }
}
