/*
 * Binds one user at construction and combines it with each relation passed in, using the imported
 * infix with extension.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserRelation
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.with

internal class UserWithRelationCombiner(private val user: User) : (UserRelation) -> UserWithRelation {

    override fun invoke(it: UserRelation): UserWithRelation {
        return user with it
    }
}
