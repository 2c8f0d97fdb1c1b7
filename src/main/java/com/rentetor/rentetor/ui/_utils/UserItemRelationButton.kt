/*
 * Defines a fixed, closed set of relation-button choices, each a singleton object holding the
 * string resource id for its text. Label objects carry only text, while Action objects also carry
 * an isDestructive flag that defaults to false. Because the hierarchy is sealed, a when expression
 * can cover every case without an else branch.
 */
package com.rentetor.rentetor.ui._utils

import androidx.annotation.StringRes
import com.rentetor.rentetor.R

sealed class UserItemRelationButton(@StringRes val stringRes: Int) {
    /**
     * Label adds nothing beyond passing its id up to stringRes.
     */
    sealed class Label(@StringRes stringRes: Int) : UserItemRelationButton(stringRes) {
        object Following : Label(R.string.user_item_relation_status_following_user_label)
        object Friends : Label(R.string.user_item_relation_status_friend_label)
        object Sent : Label(R.string.user_item_relation_status_outgoing_request_friend_label)
        object Blocked : Label(R.string.user_item_relation_status_blocked_user_label)
    }

    /**
     * isDestructive is true only for Unfollow, RemoveFriend, RejectIncomingRequest,
     * CancelOutgoingRequest, Unblock and DismissSuggestion.
     */
    sealed class Action(
        @StringRes stringRes: Int,
        val isDestructive: Boolean = false,
    ) : UserItemRelationButton(stringRes) {
        object Follow : Action(R.string.user_item_relation_status_follow_user_label)
        object Unfollow : Action(
            R.string.user_item_relation_status_unfollow_user_label,
            isDestructive = true
        )
        object Add : Action(R.string.user_item_relation_status_add_friend_label)
        object RemoveFriend : Action(R.string.generic_remove, isDestructive = true)
        object Accept : Action(R.string.user_item_relation_status_incoming_request_friend_label)
        /**
         * RejectIncomingRequest and DismissSuggestion both use R.string.generic_delete, so the
         * shown text alone cannot tell them apart.
         */
        object RejectIncomingRequest : Action(
            R.string.generic_delete,
            isDestructive = true
        )
        object CancelOutgoingRequest : Action(
            R.string.generic_cancel,
            isDestructive = true
        )
        object Block : Action(R.string.user_item_relation_status_block_user_label)
        object Unblock : Action(
            R.string.user_item_relation_status_unblock_user_label,
            isDestructive = true
        )
        object DismissSuggestion : Action(R.string.generic_delete, isDestructive = true)
    }
}
