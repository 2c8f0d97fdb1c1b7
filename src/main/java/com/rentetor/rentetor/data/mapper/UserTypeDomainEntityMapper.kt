/*
 * Converts user types both ways between the database enum and the domain enum, so that a value
 * mapped one way and then back comes out unchanged.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.UserTypeInfo
import com.rentetor.rentetor.domain.model.UserType

object UserTypeDomainEntityMapper : DomainModelEntityModelMapper<UserType, UserTypeInfo> {
    override fun mapToDomain(type: UserTypeInfo): UserType {
        // The when has no else branch, so adding a constant to either enum stops compilation until
        // a branch is added here.
        return when (type) {
            UserTypeInfo.PRIVATE -> UserType.PRIVATE
            UserTypeInfo.PUBLIC -> UserType.PUBLIC
        }
    }

    override fun mapFromDomain(type: UserType): UserTypeInfo {
        return when (type) {
            UserType.PRIVATE -> UserTypeInfo.PRIVATE
            UserType.PUBLIC -> UserTypeInfo.PUBLIC
        }
    }
}
