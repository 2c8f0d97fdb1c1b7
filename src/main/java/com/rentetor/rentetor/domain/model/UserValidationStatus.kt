/*
 * Records which of email and phone a user has verified, including both.
 */
package com.rentetor.rentetor.domain.model

enum class UserValidationStatus : DomainModel {
    UNVERIFIED,
    EMAIL_VERIFIED,
    PHONE_VERIFIED,
    EMAIL_AND_PHONE_VERIFIED
}
