/*
 * Maps user avatars both ways between the domain UserAvatar and the stored UserAvatarInfo,
 * renaming avatarUrl to avatar_url and back. A round trip keeps the id and URL unchanged.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.UserAvatarInfo
import com.rentetor.rentetor.domain.model.UserAvatar

object UserAvatarDomainEntityMapper :
    DomainModelEntityModelMapper<UserAvatar, UserAvatarInfo> {
    override fun mapToDomain(type: UserAvatarInfo) =
        with(type) {
            UserAvatar(
                id = id,
                avatarUrl = avatar_url
            )
        }

    override fun mapFromDomain(type: UserAvatar) =
        with(type) {
            UserAvatarInfo(
                id = id,
                avatar_url = avatarUrl
            )
        }
}
