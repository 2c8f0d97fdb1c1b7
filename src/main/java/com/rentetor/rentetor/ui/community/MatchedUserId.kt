/*
 * Returns the id of the user behind a matched contact, read through its userWithRelation.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.UserContact

internal object MatchedUserId : (UserContact.Matched) -> Long {
    override fun invoke(it: UserContact.Matched): Long = it.userWithRelation.user.id
}
