/*
 * Converts a network user type into the domain user type; the reverse direction is blocked.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.domain.model.UserType
import com.rentetor.rentetor.network.model.UserTypeResult

object UserTypeDomainNetworkMapper : DomainModelNetworkModelMapper<UserType, UserTypeResult> {
    override fun mapToDomain(type: UserTypeResult): UserType {
        // Exhaustive with no else, so a new network constant fails to compile until it is mapped.
        return when (type) {
            UserTypeResult.PRIVATE -> UserType.PRIVATE
            UserTypeResult.PUBLIC -> UserType.PUBLIC
        }
    }

    /**
     * Marked ERROR so a direct call does not compile; a call made through the interface still
     * reaches the throw.
     */
    @Deprecated(level = DeprecationLevel.ERROR, message = "Unsupported")
    override fun mapFromDomain(type: UserType): UserTypeResult {
        throw UnsupportedOperationException()
    }
}
