/*
 * Four user verification states, with email and phone tracked separately and combined.
 */
package com.rentetor.rentetor.network.model

enum class UserValidationStatusResult : NetworkModel {
    UNVERIFIED,
    EMAIL_VERIFIED,
    PHONE_VERIFIED,
    EMAIL_AND_PHONE_VERIFIED
}
