/*
 * Extracts the avatar URL from a profile resource, giving null when the resource has no data or
 * the profile has no URL.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserProfile

internal object PlaceBubbleViewModelCurrentUserAvatarLambda : (Resource<UserProfile>) -> String? {
  override fun invoke(it: Resource<UserProfile>): String? =
    it.data?.avatarUrl
}
