/*
 * Reports true when the profile is already verified or has a verification pending, otherwise
 * false.
 */
package com.rentetor.rentetor.ui.edit_profile

import com.rentetor.rentetor.domain.model.UserProfile

object VerifyFieldsLockedChecker : (UserProfile) -> Boolean {

    override fun invoke(profile: UserProfile): Boolean =
        profile.isVerified || profile.hasPendingVerification

}
