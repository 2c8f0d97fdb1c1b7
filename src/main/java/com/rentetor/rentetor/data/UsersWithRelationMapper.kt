/*
 * Holds one UserRelations value and pairs it with each user of a given list through the with
 * extension, keeping list order, so every user is matched against the same relations.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserRelations
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.with

internal class UsersWithRelationMapper(
    private val relations: UserRelations
) : (List<User>) -> List<UserWithRelation> {
    override fun invoke(users: List<User>): List<UserWithRelation> =
        users.map { user ->
            user.with(relations)
        }
}
