/*
 * Builds the database UserProfileEntity straight from a network UserProfileResult, without going
 * through the domain model. Status, user type, partner type and partner data use their
 * network-to-entity mappers.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.UserProfileEntity
import com.rentetor.rentetor.network.model.UserProfileResult

object UserProfileNetworkEntityMapper : NetworkModelEntityModelMapper<UserProfileResult, UserProfileEntity> {
    override fun mapFromNetwork(type: UserProfileResult): UserProfileEntity {
        // Server fields are renamed here, for example status to validationStatus and
        // verification_pending to hasPendingVerification. The country is kept as the raw network
        // value. lastLocalUpdate is set to the current time, so each stored fetch marks the row as
        // freshly updated.
        return UserProfileEntity(
            id = type.user_id,
            validationStatus = UserValidationStatusNetworkEntityMapper.mapFromNetwork(type.status),
            avatarUrl = type.avatar_url,
            backgroundUrl = type.background_url,
            username = type.username,
            type = UserTypeNetworkEntityMapper.mapFromNetwork(type.user_type),
            identifier = type.identifier,
            isVerified = type.is_verified,
            hasPendingVerification = type.verification_pending,
            pendingProfileChanges =
                type.modification_pending?.let {
                    // Built only when modification_pending is present; its *_pending fields fill
                    // the pending username, identifier and partner type.
                    UserProfileEntity.PendingProfileChangesInfo(
                        username = it.username_pending,
                        identifier = it.identifier_pending,
                        partnerType = PartnerTypeNetworkEntityMapper.mapFromNetwork(it.partner_type_pending),
                    )
                },
            country = type.country,
            bio = type.bio,
            email = type.email,
            phone = type.phone,
            birthdate = type.birthdate,
            lastLocalUpdate = System.currentTimeMillis(),
            favoritesCounter = type.favorites_counter,
            friendsCounter = type.friends_counter,
            followersCounter = type.followers_counter,
            followingCounter = type.followings_counter,
            partnerData = type.partner_data?.let { PartnerDataNetworkEntityMapper.mapFromNetwork(it) },
        )
    }
}
