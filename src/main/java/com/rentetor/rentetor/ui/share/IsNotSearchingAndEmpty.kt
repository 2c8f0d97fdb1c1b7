/*
 * True when no search is active and the friends list is empty.
 */
package com.rentetor.rentetor.ui.share

import com.rentetor.rentetor.domain.model.User

internal class IsNotSearchingAndEmpty {
    operator fun invoke(
        isSearching: Boolean,
        friends: List<User>
    ): Boolean {
        return !isSearching && friends.isEmpty()
    }
}
