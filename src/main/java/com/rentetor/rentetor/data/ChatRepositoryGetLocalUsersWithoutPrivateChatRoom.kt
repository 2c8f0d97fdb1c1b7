/*
 * Maps stored user entities to domain users through a new
 * GetLocalUsersWithoutPrivateChatRoomLambda on every call.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.database.model.UserEntity
import com.rentetor.rentetor.domain.model.User

internal class ChatRepositoryGetLocalUsersWithoutPrivateChatRoom : suspend (List<UserEntity>) -> List<User> {
    override suspend fun invoke(entities: List<UserEntity>): List<User> =
        GetLocalUsersWithoutPrivateChatRoomLambda().toDomainUsers(entities)
}
