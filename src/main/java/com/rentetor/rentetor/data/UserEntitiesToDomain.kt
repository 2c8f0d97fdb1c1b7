/*
 * Maps UserEntity rows to domain objects one by one through UserDomainEntityMapper, keeping list
 * order.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.data.mapper.UserDomainEntityMapper
import com.rentetor.rentetor.database.model.UserEntity

internal class UserEntitiesToDomain {

  fun invoke(entities: List<UserEntity>) =
    entities.map { UserDomainEntityMapper.mapToDomain(it) }
}
