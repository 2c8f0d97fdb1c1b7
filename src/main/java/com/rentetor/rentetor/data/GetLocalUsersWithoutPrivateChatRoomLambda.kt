/*
 * Maps each stored user entity to a domain user, keeping list order; an empty list gives an empty
 * list.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.data.mapper.UserDomainEntityMapper
import com.rentetor.rentetor.database.model.UserEntity

class GetLocalUsersWithoutPrivateChatRoomLambda {

    fun toDomainUsers(
        entities: List<UserEntity>
    ) = entities.map(UserDomainEntityMapper::mapToDomain)
}
