/*
 * Converts a network UserResult into the domain User, filling defaults for values the server may
 * leave out. The mapper holds ourOwnUserId so it can flag the result that is that user. Country,
 * partner data and user type go through their own network-to-domain mappers. Only this direction
 * works: mapFromDomain is an error-level deprecation that throws if it is ever reached.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserType
import com.rentetor.rentetor.network.model.CountryResult
import com.rentetor.rentetor.network.model.UserResult

class UserDomainNetworkMapper(
    private val ourOwnUserId: Long,
) : DomainModelNetworkModelMapper<User, UserResult> {
    override fun mapToDomain(type: UserResult): User {
        val userId = type.user_id
        // True only when the result's id equals the id this mapper was built with, so each
        // instance is tied to one account.
        val isOwnUser = ourOwnUserId == type.user_id
        val username = type.username
        val identifier = type.identifier
        val isVerified = type.is_verified
        // The raw country value is wrapped in a CountryResult only when present, so the country
        // mapper gets null instead of an empty wrapper.
        val country = CountryDomainNetworkMapper.mapToDomain(type.country?.let { CountryResult(it) })
        val bio = type.bio
        val avatarUrl = type.avatar_url
        val backgroundUrl = type.background_url
        val partnerData =
            type.partner_data?.let { partnerDataResult ->
                PartnerDataDomainNetworkMapper.mapToDomain(partnerDataResult)
            }
        val userType = deriveUserTypeFromUserResult(type)
        // A missing counter becomes 0, and so do the four below, so the domain User never holds a
        // null count.
        val favoritesCounter = type.favorites_counter ?: 0
        val friendsCounter = type.friends_counter ?: 0
        val mutualCounter = type.mutual_counter ?: 0
        val followersCounter = type.followers_counter ?: 0
        val followingsCounter = type.followings_counter ?: 0
        return User(
            id = userId,
            isOurOwnUser = isOwnUser,
            username = username,
            identifier = identifier,
            isVerified = isVerified,
            country = country,
            bio = bio,
            avatarUrl = avatarUrl,
            backgroundUrl = backgroundUrl,
            partnerData = partnerData,
            type = userType,
            favoritesCounter = favoritesCounter,
            friendsCounter = friendsCounter,
            mutualCounter = mutualCounter,
            followersCounter = followersCounter,
            followingCounter = followingsCounter,
        )
    }

    /**
     * Picks the type in priority order: an explicit user_type wins, then any partner data gives
     * PUBLIC, and otherwise PRIVATE. For example, user_type null with partner_data present gives
     * PUBLIC.
     */
    private fun deriveUserTypeFromUserResult(user: UserResult): UserType =
        when {
            user.user_type != null -> UserTypeDomainNetworkMapper.mapToDomain(user.user_type)
            user.partner_data != null -> UserType.PUBLIC
            else -> UserType.PRIVATE
        }

    @Deprecated("Unsupported", level = DeprecationLevel.ERROR)
    override fun mapFromDomain(type: User): UserResult {
        throw UnsupportedOperationException()
    }
}
