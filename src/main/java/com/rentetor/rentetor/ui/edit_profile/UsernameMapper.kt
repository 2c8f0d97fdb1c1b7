/*
 * Reads the username from a profile, which may be null.
 */
package com.rentetor.rentetor.ui.edit_profile

import com.rentetor.rentetor.domain.model.UserProfile

object UsernameMapper : Function1<UserProfile, String?> {
    override fun invoke(it: UserProfile): String? {
        return it.username
    }

}
