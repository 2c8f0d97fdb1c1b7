/*
 * Immutable state of the share screen: friends with selection flags, the chosen users, and a flag
 * for a recommendation being sent.
 */
package com.rentetor.rentetor.ui.share

import com.rentetor.rentetor.domain.model.User

data class ShareViewState(
        val friends: List<SelectableFriend>? = null,
        val selectedFriends: List<User>? = null,
        val isSendingRecommendationLoading: Boolean = false) {
    data class SelectableFriend(val friend: User, val isSelected: Boolean)
}
