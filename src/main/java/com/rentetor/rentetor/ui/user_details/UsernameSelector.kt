/*
 * Reads the username from the user inside the given user-with-relation pair.
 */
package com.rentetor.rentetor.ui.user_details

import com.rentetor.rentetor.domain.model.UserWithRelation

private object UsernameSelector : (UserWithRelation) -> String {
    override fun invoke(it: UserWithRelation): String {
        return it.user.username
    }
}
