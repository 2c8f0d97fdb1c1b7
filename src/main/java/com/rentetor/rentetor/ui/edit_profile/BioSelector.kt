/*
 * Reads the bio from a profile, the type BioCombiner takes as data.
 */
package com.rentetor.rentetor.ui.edit_profile

import com.rentetor.rentetor.domain.model.UserProfile

internal object BioSelector : Function1<UserProfile, String?> {
    override fun invoke(userProfile: UserProfile) = userProfile.bio
}
