/*
 * Reads the non-null identifier string from a user profile unchanged.
 */
package com.rentetor.rentetor.ui.edit_profile

import com.rentetor.rentetor.domain.model.UserProfile

object IdentifierSelector: (UserProfile) -> String {

    override fun invoke(profile: UserProfile) = profile.identifier

}
