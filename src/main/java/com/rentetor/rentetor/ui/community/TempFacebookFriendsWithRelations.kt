/*
 * Pairs each temporarily stored Facebook friend with the current relations through the with
 * extension, keeping list order; an empty input gives an empty result.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserRelations
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.with

internal object TempFacebookFriendsWithRelations :
        (List<User>, UserRelations) -> List<UserWithRelation>
{

    override fun invoke(
        tempFacebookFriends: List<User>,
        relations: UserRelations
    ) = tempFacebookFriends.map { it.with(relations) }

}
