/*
 * Decides whether to offer email verification from a validation status and an email, both
 * unwrapped with orNull().
 */
package com.rentetor.rentetor.ui.edit_profile

import com.rentetor.rentetor.core.CombineResult
import com.rentetor.rentetor.domain.model.UserValidationStatus

object EmailVerifyButtonAndLabelCombiner :
    (CombineResult<UserValidationStatus>, CombineResult<String?>) -> Boolean {

    override fun invoke(
        validationStatus: CombineResult<UserValidationStatus>,
        email: CombineResult<String?>,
    ) = when (validationStatus.orNull()) {
        // A null status or an already email-verified status gives false; UNVERIFIED or
        // PHONE_VERIFIED gives true only for a non-blank email, so " " gives false.
        null -> false

        UserValidationStatus.EMAIL_VERIFIED,
        UserValidationStatus.EMAIL_AND_PHONE_VERIFIED,
        -> false

        UserValidationStatus.UNVERIFIED,
        UserValidationStatus.PHONE_VERIFIED,
        -> !email.orNull().isNullOrBlank()

    }

}
