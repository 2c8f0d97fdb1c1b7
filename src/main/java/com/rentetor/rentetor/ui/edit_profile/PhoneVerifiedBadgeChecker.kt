/*
 * Returns true only when the profile's validation status includes a verified phone, meaning
 * PHONE_VERIFIED or EMAIL_AND_PHONE_VERIFIED, and every other status gives false.
 */
package com.rentetor.rentetor.ui.edit_profile

import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.domain.model.UserValidationStatus

object PhoneVerifiedBadgeChecker : (UserProfile) -> Boolean {

    override fun invoke(profile: UserProfile) = when (profile.validationStatus) {

        UserValidationStatus.PHONE_VERIFIED,
        UserValidationStatus.EMAIL_AND_PHONE_VERIFIED,
        -> true

        else -> false

    }

}
