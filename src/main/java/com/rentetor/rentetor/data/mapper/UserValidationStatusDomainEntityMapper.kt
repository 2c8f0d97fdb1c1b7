/*
 * Converts validation status both ways between the database enum and the domain enum. The two
 * methods are exact inverses, so a status read from the database and written back keeps its value.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.UserValidationStatusInfo
import com.rentetor.rentetor.domain.model.UserValidationStatus

object UserValidationStatusDomainEntityMapper : DomainModelEntityModelMapper<UserValidationStatus, UserValidationStatusInfo> {
    override fun mapToDomain(type: UserValidationStatusInfo): UserValidationStatus {
        // Each stored status maps to the domain constant of the same name, for example
        // EMAIL_AND_PHONE_VERIFIED to EMAIL_AND_PHONE_VERIFIED. With no else branch, a new
        // constant in either enum breaks compilation until it is mapped.
        return when (type) {
            UserValidationStatusInfo.UNVERIFIED -> UserValidationStatus.UNVERIFIED
            UserValidationStatusInfo.EMAIL_VERIFIED -> UserValidationStatus.EMAIL_VERIFIED
            UserValidationStatusInfo.PHONE_VERIFIED -> UserValidationStatus.PHONE_VERIFIED
            UserValidationStatusInfo.EMAIL_AND_PHONE_VERIFIED -> UserValidationStatus.EMAIL_AND_PHONE_VERIFIED
        }
    }

    /**
     * This must stay the exact inverse of mapToDomain; a mismatch would change a user's stored
     * status on every read-and-save cycle.
     */
    override fun mapFromDomain(type: UserValidationStatus): UserValidationStatusInfo {
        return when (type) {
            UserValidationStatus.UNVERIFIED -> UserValidationStatusInfo.UNVERIFIED
            UserValidationStatus.EMAIL_VERIFIED -> UserValidationStatusInfo.EMAIL_VERIFIED
            UserValidationStatus.PHONE_VERIFIED -> UserValidationStatusInfo.PHONE_VERIFIED
            UserValidationStatus.EMAIL_AND_PHONE_VERIFIED -> UserValidationStatusInfo.EMAIL_AND_PHONE_VERIFIED
        }
    }
}
