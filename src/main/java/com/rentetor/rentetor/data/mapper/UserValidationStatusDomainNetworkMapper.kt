/*
 * Converts a network validation status into the domain status, mapping each of the four constants
 * to its same-named counterpart.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.domain.model.UserValidationStatus
import com.rentetor.rentetor.network.model.UserValidationStatusResult

object UserValidationStatusDomainNetworkMapper : DomainModelNetworkModelMapper<UserValidationStatus, UserValidationStatusResult> {
    override fun mapToDomain(type: UserValidationStatusResult): UserValidationStatus {
        // Exhaustive with no else, so a new network status cannot compile until it is handled
        // here.
        return when (type) {
            UserValidationStatusResult.UNVERIFIED -> UserValidationStatus.UNVERIFIED
            UserValidationStatusResult.EMAIL_VERIFIED -> UserValidationStatus.EMAIL_VERIFIED
            UserValidationStatusResult.PHONE_VERIFIED -> UserValidationStatus.PHONE_VERIFIED
            UserValidationStatusResult.EMAIL_AND_PHONE_VERIFIED -> UserValidationStatus.EMAIL_AND_PHONE_VERIFIED
        }
    }

    /**
     * Domain-to-network conversion is not offered: a direct call fails to compile, and a call made
     * through the interface throws UnsupportedOperationException.
     */
    @Deprecated(level = DeprecationLevel.ERROR, message = "Unsupported")
    override fun mapFromDomain(type: UserValidationStatus): UserValidationStatusResult {
        throw UnsupportedOperationException()
    }
}
