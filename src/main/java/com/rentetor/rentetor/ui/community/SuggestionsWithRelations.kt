/*
 * Converts suggested users into UserWithRelation values by calling the with extension on each
 * user. Every user is checked against the same UserRelations, the input order is kept, and an
 * empty input gives an empty list.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserRelations
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.with

internal object SuggestionsWithRelations : (List<User>, UserRelations) -> List<UserWithRelation> {
    override fun invoke(suggestionsData: List<User>, userRelations: UserRelations): List<UserWithRelation> =
        suggestionsData.map { user -> user.with(userRelations) }
}
