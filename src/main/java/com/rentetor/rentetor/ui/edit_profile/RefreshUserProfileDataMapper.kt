/*
 * Takes the profile carried by a resource, giving null when the resource holds none.
 */
package com.rentetor.rentetor.ui.edit_profile

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserProfile

object RefreshUserProfileDataMapper :
    Function1<Resource<UserProfile>, UserProfile?> {
    override fun invoke(it: Resource<UserProfile>): UserProfile? {
        return it.data
    }
}
