/*
 * Decides whether paging must be skipped for a user. A Blocked relation always skips it. A PRIVATE
 * user skips it unless the relation is Friend.
 */
package com.rentetor.rentetor.ui.user_details

import com.rentetor.rentetor.domain.model.UserRelation
import com.rentetor.rentetor.domain.model.UserType
import com.rentetor.rentetor.domain.model.UserWithRelation

internal object ShouldNotGetPagingPredicate : (UserWithRelation) -> Boolean {
    override fun invoke(userWithRelation: UserWithRelation): Boolean {
        return when {
            userWithRelation.relation is UserRelation.Blocked -> {
                true
            }
            // For example, a PRIVATE user with any relation other than Friend or Blocked returns
            // true, while a PRIVATE Friend returns false.
            userWithRelation.user.type == UserType.PRIVATE &&
                    userWithRelation.relation !is UserRelation.Friend -> {
                true
            }
            else -> false
        }
    }
}
