/*
 * Unwraps the user from the resource, giving null whenever the resource carries no data.
 */
package com.rentetor.rentetor.ui.user_details

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.User

private object UserSelector : (Resource<User>) -> User? {
    override fun invoke(it: Resource<User>): User? {
        return it.data
    }
}
