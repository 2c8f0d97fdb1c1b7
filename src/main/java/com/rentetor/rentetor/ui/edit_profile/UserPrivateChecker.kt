/*
 * Reports true only when the profile's type is PRIVATE; every other user type gives false.
 */
package com.rentetor.rentetor.ui.edit_profile

import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.domain.model.UserType

object UserPrivateChecker: (UserProfile) -> Boolean {

    override fun invoke(profile: UserProfile) = profile.type == UserType.PRIVATE

}
