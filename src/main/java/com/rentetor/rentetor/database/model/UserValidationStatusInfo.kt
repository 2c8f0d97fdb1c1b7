package com.rentetor.rentetor.database.model

/**
 * Four validation states, each with a string tag. EMAIL_AND_PHONE_VERIFIED is its own entry rather
 * than a combination of the email and phone states.
 */
enum class UserValidationStatusInfo(val tag: String): EntityModel {
    UNVERIFIED("UUID_UNVERIFIED"),
    EMAIL_VERIFIED("UUID_EMAIL_VERIFIED"),
    PHONE_VERIFIED("UUID_PHONE_VERIFIED"),
    EMAIL_AND_PHONE_VERIFIED("UUID_EMAIL_AND_PHONE_VERIFIED");

    /**
     * Constants equal to each entry's tag, usable in annotations or in when branches that need
     * compile-time values.
     */
    companion object {
        const val UUID_UNVERIFIED = "UUID_UNVERIFIED"
        const val UUID_EMAIL_VERIFIED = "UUID_EMAIL_VERIFIED"
        const val UUID_PHONE_VERIFIED = "UUID_PHONE_VERIFIED"
        const val UUID_EMAIL_AND_PHONE_VERIFIED = "UUID_EMAIL_AND_PHONE_VERIFIED"
    }
}
