/*
 * Turns a user profile fetched from the network into a database user entity, copying most fields
 * across and converting the user type through UserTypeNetworkEntityMapper.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.UserEntity
import com.rentetor.rentetor.network.model.UserProfileResult

object UserProfileNetworkUserEntityMapper : NetworkModelEntityModelMapper<UserProfileResult, UserEntity> {
    override fun mapFromNetwork(type: UserProfileResult): UserEntity {
        // Arguments are positional, so their order must match the UserEntity constructor; the
        // literal true, null and 0 are fixed here and never read from the profile.
        return UserEntity(
            type.user_id,
            true,
            type.username,
            type.identifier,
            type.is_verified,
            UserTypeNetworkEntityMapper.mapFromNetwork(type.user_type),
            type.country,
            type.bio,
            type.avatar_url,
            type.background_url,
            null,
            type.favorites_counter,
            type.friends_counter,
            0,
            type.followers_counter,
            type.followings_counter,
        )
    }
}
