package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate

// Matches the user the request was made for.
internal class SameUserFilter1(private val request: UserRelationActionDelegate.Request) : (User) -> Boolean {
    /**
     * Compares ids only, so an updated copy of the same user still matches.
     */
    override fun invoke(user: User): Boolean = user.id == request.userWithRelation.user.id
}
