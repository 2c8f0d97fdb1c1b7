/*
 * Converts a network validation status into the database enum so it can be stored.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.UserValidationStatusInfo
import com.rentetor.rentetor.network.model.UserValidationStatusResult

object UserValidationStatusNetworkEntityMapper : NetworkModelEntityModelMapper<UserValidationStatusResult, UserValidationStatusInfo> {
    override fun mapFromNetwork(type: UserValidationStatusResult): UserValidationStatusInfo {
        // Each of the four statuses maps to its same-named database constant. With no else branch,
        // a new constant on either side is caught at compile time instead of being stored wrongly.
        return when (type) {
            UserValidationStatusResult.UNVERIFIED -> UserValidationStatusInfo.UNVERIFIED
            UserValidationStatusResult.EMAIL_VERIFIED -> UserValidationStatusInfo.EMAIL_VERIFIED
            UserValidationStatusResult.PHONE_VERIFIED -> UserValidationStatusInfo.PHONE_VERIFIED
            UserValidationStatusResult.EMAIL_AND_PHONE_VERIFIED -> UserValidationStatusInfo.EMAIL_AND_PHONE_VERIFIED
        }
    }
}
