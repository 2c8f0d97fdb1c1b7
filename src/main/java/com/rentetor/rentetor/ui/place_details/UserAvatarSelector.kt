/*
 * Picks the avatar URL from the profile resource's data, giving null when the resource holds no
 * profile.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserProfile

internal object UserAvatarSelector {
    operator fun invoke(
        authUserProfileResource: Resource<UserProfile?>
    ): String? = authUserProfileResource.data?.avatarUrl
}
