/*
 * Function object that maps a UserWithRelation to its user's id.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.UserWithRelation

private object FacebookFriendIdSelector : (UserWithRelation) -> Long {

    override fun invoke(it: UserWithRelation) = it.user.id
}
