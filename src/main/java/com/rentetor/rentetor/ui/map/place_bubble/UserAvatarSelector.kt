/*
 * Pulls the avatar URL out of a user profile resource, giving null whenever the resource holds no
 * profile data.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserProfile

object UserAvatarSelector : (Resource<UserProfile>) -> String? {
    override fun invoke(resource: Resource<UserProfile>): String? {
        return resource.data?.avatarUrl
    }
}
