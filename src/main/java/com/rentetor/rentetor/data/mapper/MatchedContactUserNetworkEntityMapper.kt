/*
 * Builds a UserEntity from the same contact-match result that MatchedContactNetworkEntityMapper
 * turns into a link row, so one network item yields both a user and its match. This mapper is a
 * class because it needs the signed-in user's id to set the own-user flag.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.UserEntity
import com.rentetor.rentetor.network.model.MatchContactsWithUsersResult

class MatchedContactUserNetworkEntityMapper(
    private val ourOwnUserId: Long,
) : NetworkModelEntityModelMapper<MatchContactsWithUsersResult, UserEntity> {
    override fun mapFromNetwork(type: MatchContactsWithUsersResult): UserEntity {
        return UserEntity(
            id = type.user_id,
            isOurOwnUser = ourOwnUserId == type.user_id,
            username = type.username,
            identifier = type.identifier,
            isVerified = type.is_verified,
            type = UserTypeNetworkEntityMapper.mapFromNetwork(type.user_type),
            country = type.country,
            bio = type.bio,
            avatarUrl = type.avatar_url,
            backgroundUrl = type.background_url,
            partnerData = type.partner_data?.let {
                // Partner data is mapped only when present; otherwise the entity's partnerData
                // stays null.
                PartnerDataNetworkEntityMapper.mapFromNetwork(it)
            },
            followingCounter = type.followings_counter,
            followersCounter = type.followers_counter,
            favoritesCounter = type.favorites_counter,
            friendsCounter = type.friends_counter,
            mutualCounter = type.mutual_counter,
        )
    }
}
