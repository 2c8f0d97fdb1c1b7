/*
 * Copies a network avatar's id and avatar_url into the database UserAvatarInfo. This mapper has
 * only the network-to-entity direction.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.UserAvatarInfo
import com.rentetor.rentetor.network.model.UserAvatarResult

object UserAvatarNetworkEntityMapper :
    NetworkModelEntityModelMapper<UserAvatarResult, UserAvatarInfo> {
    override fun mapFromNetwork(type: UserAvatarResult) =
        with(type) {
            UserAvatarInfo(
                id = id,
                avatar_url = avatar_url
            )
        }
}
