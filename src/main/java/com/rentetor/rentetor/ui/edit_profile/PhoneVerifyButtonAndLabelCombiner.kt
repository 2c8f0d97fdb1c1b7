/*
 * Decides whether to offer phone verification from a validation status and a phone, both unwrapped
 * with orNull().
 */
package com.rentetor.rentetor.ui.edit_profile

import com.rentetor.rentetor.core.CombineResult
import com.rentetor.rentetor.domain.model.UserValidationStatus

object PhoneVerifyButtonAndLabelCombiner :
    (CombineResult<UserValidationStatus>, CombineResult<String?>) -> Boolean {

    override fun invoke(
        validationStatus: CombineResult<UserValidationStatus>,
        phone: CombineResult<String?>,
    ) = when (validationStatus.orNull()) {
        // A null status or an already phone-verified status gives false; UNVERIFIED or
        // EMAIL_VERIFIED gives true only for a non-blank phone, so " " gives false.
        null -> false

        UserValidationStatus.EMAIL_VERIFIED,
        UserValidationStatus.UNVERIFIED
        -> !phone.orNull().isNullOrBlank()

        UserValidationStatus.PHONE_VERIFIED,
        UserValidationStatus.EMAIL_AND_PHONE_VERIFIED,
        -> false

    }

}
