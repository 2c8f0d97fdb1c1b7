/*
 * Reads the background URL and last-local-update stamp from a profile, the pair BackgroundCombiner
 * takes first.
 */
package com.rentetor.rentetor.ui.edit_profile

import com.rentetor.rentetor.domain.model.UserProfile

internal object BackgroundSelector : Function1<UserProfile, Pair<String?, Long>> {
    override fun invoke(userProfile: UserProfile) = userProfile.backgroundUrl to userProfile.lastLocalUpdate
}
