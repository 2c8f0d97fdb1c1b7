/*
 * Reads the phone number from a user profile, which may be null.
 */
package com.rentetor.rentetor.ui.edit_profile

import com.rentetor.rentetor.domain.model.UserProfile

object PhoneSelector: (UserProfile) -> String? {

    override fun invoke(profile: UserProfile) = profile.phone

}
