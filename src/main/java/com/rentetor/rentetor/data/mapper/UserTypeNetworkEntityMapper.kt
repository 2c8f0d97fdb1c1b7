/*
 * Converts a network user type into the matching database enum, one constant to one.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.UserTypeInfo
import com.rentetor.rentetor.network.model.UserTypeResult

object UserTypeNetworkEntityMapper : NetworkModelEntityModelMapper<UserTypeResult, UserTypeInfo> {
    override fun mapFromNetwork(type: UserTypeResult): UserTypeInfo {
        return when (type) {
            UserTypeResult.PRIVATE -> UserTypeInfo.PRIVATE
            UserTypeResult.PUBLIC -> UserTypeInfo.PUBLIC
        }
    }
}
