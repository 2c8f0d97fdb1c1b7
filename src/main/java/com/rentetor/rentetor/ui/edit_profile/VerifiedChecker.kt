/*
 * Passes the profile's isVerified flag through as the result unchanged.
 */
package com.rentetor.rentetor.ui.edit_profile

import com.rentetor.rentetor.domain.model.UserProfile

object VerifiedChecker : (UserProfile) -> Boolean {

    override fun invoke(profile: UserProfile) = profile.isVerified

}
