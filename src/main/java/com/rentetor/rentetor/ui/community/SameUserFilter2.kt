package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate

// Matches the user the request was made for.
internal class SameUserFilter2(private val request: UserRelationActionDelegate.Request) : (User) -> Boolean {
    /**
     * Matches on id alone, so other fields of either user may differ.
     */
    override fun invoke(user: User): Boolean = user.id == request.userWithRelation.user.id
}
