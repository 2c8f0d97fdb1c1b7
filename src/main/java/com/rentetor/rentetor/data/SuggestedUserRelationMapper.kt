package com.rentetor.rentetor.data

import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserRelations
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.with

/**
 * Pairs each suggested user with the same relations, keeping the order.
 */
internal class SuggestedUserRelationMapper(
    private val relations: UserRelations
) : (List<User>) -> List<UserWithRelation> {
    override fun invoke(users: List<User>): List<UserWithRelation> =
        users.map { user -> user.with(relations) }
}
