/*
 * Feeds the phone verify button and label logic by reading the profile's validation status
 * unchanged.
 */
package com.rentetor.rentetor.ui.edit_profile

import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.domain.model.UserValidationStatus

object PhoneVerifyButtonAndLabelSelector : (UserProfile) -> UserValidationStatus {

    override fun invoke(profile: UserProfile) = profile.validationStatus

}
