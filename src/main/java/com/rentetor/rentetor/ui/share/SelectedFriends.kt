/*
 * Returns the users of the friends whose ids are in the selected set, in the friends list's order;
 * selected ids matching no friend are ignored.
 */
package com.rentetor.rentetor.ui.share

import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserWithRelation

internal class SelectedFriends {
    operator fun invoke(
        selectedUserIds: Set<Long>,
        friends: List<UserWithRelation.Friend>
    ): List<User> {
        return friends
            .filter { it.user.id in selectedUserIds }
            .map { it.user }
    }
}
