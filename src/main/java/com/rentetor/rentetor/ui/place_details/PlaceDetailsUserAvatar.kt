/*
 * Extracts the avatar URL from a profile resource, giving null whenever the resource carries no
 * data.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserProfile

internal object PlaceDetailsUserAvatar : (Resource<UserProfile>) -> String? {

	override fun invoke(it: Resource<UserProfile>): String? {
		return it.data?.avatarUrl
	}
}
