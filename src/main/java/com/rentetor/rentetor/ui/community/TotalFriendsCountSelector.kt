/*
 * Counts friends as the plain size of the list, so any duplicates are counted twice.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.UserWithRelation

internal object TotalFriendsCountSelector : (List<UserWithRelation.Friend>) -> Int {

    override fun invoke(friends: List<UserWithRelation.Friend>) = friends.size

}
