/*
 * Converts a network avatar result into the domain UserAvatar by copying its id and avatar_url.
 * The reverse direction throws.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.domain.model.UserAvatar
import com.rentetor.rentetor.network.model.UserAvatarResult

object UserAvatarDomainNetworkMapper : DomainModelNetworkModelMapper<UserAvatar, UserAvatarResult> {
    override fun mapToDomain(type: UserAvatarResult) =
        with(type) {
            UserAvatar(id = id, avatarUrl = avatar_url)
        }

    /**
     * The error-level deprecation stops direct Kotlin calls from compiling.
     */
    @Deprecated("Unsupported", level = DeprecationLevel.ERROR)
    override fun mapFromDomain(type: UserAvatar): UserAvatarResult {
        throw UnsupportedOperationException()
    }
}
