/*
 * Builds the database UserEntity directly from a network UserResult, by the same rules as
 * UserDomainNetworkMapper. A result is flagged as our own user when its id matches ourOwnUserId,
 * and null counters become 0. Partner data and user type go through their network-to-entity
 * mappers.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.UserEntity
import com.rentetor.rentetor.database.model.UserTypeInfo
import com.rentetor.rentetor.network.model.UserResult

class UserNetworkEntityMapper(
    private val ourOwnUserId: Long,
) : NetworkModelEntityModelMapper<UserResult, UserEntity> {
    override fun mapFromNetwork(type: UserResult): UserEntity {
        val userId = type.user_id
        val isOwnUser = ourOwnUserId == type.user_id
        val username = type.username
        val identifier = type.identifier
        val isVerified = type.is_verified
        val userType = deriveUserTypeFromUserResult(type)
        // Unlike the domain mapper, the raw country value is stored as received, not wrapped and
        // mapped.
        val country = type.country
        val bio = type.bio
        val avatarUrl = type.avatar_url
        val backgroundUrl = type.background_url
        val partnerData =
            type.partner_data?.let { partnerDataResult ->
                PartnerDataNetworkEntityMapper.mapFromNetwork(partnerDataResult)
            }
        val favoritesCounter = type.favorites_counter ?: 0
        val friendsCounter = type.friends_counter ?: 0
        val mutualCounter = type.mutual_counter ?: 0
        val followersCounter = type.followers_counter ?: 0
        val followingsCounter = type.followings_counter ?: 0
        return UserEntity(
            id = userId,
            isOurOwnUser = isOwnUser,
            username = username,
            identifier = identifier,
            isVerified = isVerified,
            type = userType,
            country = country,
            bio = bio,
            avatarUrl = avatarUrl,
            backgroundUrl = backgroundUrl,
            partnerData = partnerData,
            favoritesCounter = favoritesCounter,
            friendsCounter = friendsCounter,
            mutualCounter = mutualCounter,
            followersCounter = followersCounter,
            followingCounter = followingsCounter,
        )
    }

    /**
     * Same precedence as the domain mapper: an explicit user_type, else PUBLIC when partner data
     * exists, else PRIVATE. Keeping the two in step means a cached user and one mapped for the UI
     * get the same type.
     */
    private fun deriveUserTypeFromUserResult(user: UserResult): UserTypeInfo =
        when {
            user.user_type != null -> UserTypeNetworkEntityMapper.mapFromNetwork(user.user_type)
            user.partner_data != null -> UserTypeInfo.PUBLIC
            else -> UserTypeInfo.PRIVATE
        }
}
