/*
 * Strips relation info from suggestions, keeping only each entry's user, in the same order and
 * count as the input list.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserWithRelation

internal object SuggestionsResultUsersMapper : (List<UserWithRelation>) -> List<User> {

    override fun invoke(suggestionsWithRelations: List<UserWithRelation>) =
        suggestionsWithRelations.map { it.user }

}
