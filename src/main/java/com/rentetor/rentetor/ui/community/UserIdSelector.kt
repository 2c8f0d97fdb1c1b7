/*
 * Reads the id of the user held inside a user-with-relation pair.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.UserWithRelation

internal object UserIdSelector : (UserWithRelation) -> Long {
    override fun invoke(it: UserWithRelation): Long = it.user.id
}
