/*
 * Function object with the same mapping as UserSyncMapper1, delegating each UserEntity to
 * UserDomainEntityMapper.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.data.mapper.UserDomainEntityMapper
import com.rentetor.rentetor.database.model.UserEntity
import com.rentetor.rentetor.domain.model.User

internal object UserSyncMapper2 : (UserEntity) -> User {
    override fun invoke(entity: UserEntity): User {
        return UserDomainEntityMapper.mapToDomain(entity)
    }
}
