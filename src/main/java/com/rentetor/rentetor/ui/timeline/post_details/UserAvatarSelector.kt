/*
 * Picks the avatar URL out of a user profile resource, giving null when the resource holds no
 * profile.
 */
package com.rentetor.rentetor.ui.timeline.post_details

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserProfile

object UserAvatarSelector : (Resource<UserProfile?>) -> String? {

    override fun invoke(it: Resource<UserProfile?>): String? = it.data?.avatarUrl
}
