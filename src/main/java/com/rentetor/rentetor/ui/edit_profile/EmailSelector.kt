/*
 * Reads the email from a user profile, which may be null.
 */
package com.rentetor.rentetor.ui.edit_profile

import com.rentetor.rentetor.domain.model.UserProfile

object EmailSelector: (UserProfile) -> String? {

    override fun invoke(profile: UserProfile) = profile.email

}
