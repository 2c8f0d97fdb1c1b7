/*
 * Pairs a user with its relation by delegating to the with extension, which produces the combined
 * UserWithRelation.
 */
package com.rentetor.rentetor.ui.user_details

import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserRelation
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.with

private object UserWithRelationCombiner : (User, UserRelation) -> UserWithRelation {
    override fun invoke(user: User, relation: UserRelation): UserWithRelation {
        return user.with(relation)
    }
}
