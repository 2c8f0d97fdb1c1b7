/*
 * Declares the contract between the mutual friends screen and its view model: the view observes
 * read-only LiveData streams for list state, search text, friend count, errors and per-user action
 * progress, and reports input through the action methods. ViewModel joins both halves into the one
 * type the screen depends on.
 */
package com.rentetor.rentetor.ui.connections.mutual_friends

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui._utils.UserItemRelationButton

interface MutualFriendsContract {

    interface ViewState {
        /**
         * Only one list state holds at a time; NoSearchResults and EmptyState are drawn as
         * different empty views by MutualFriendsController.
         */
        sealed class MutualFriendsState {
            object Loading : MutualFriendsState()
            object EmptyState : MutualFriendsState()
            object Error : MutualFriendsState()
            data class Results(val list: List<UserWithRelation>) : MutualFriendsState()
            object NoSearchResults : MutualFriendsState()
        }

        val mutualFriendsState: LiveData<MutualFriendsState>

        val searchQueryString: LiveData<String>

        val mutualFriendsCount: LiveData<Int>

        val error: LiveData<Event<Resource.Error>>

        val isSearching: LiveData<Boolean>

        /**
         * Null when no relation action is running; otherwise the id of the user whose row shows a
         * loading action button.
         */
        val userActionLoadingUserId: LiveData<Long?>
    }

    interface ViewActions {
        fun searchChanged(query: String)
        fun retry()
        fun userActionClicked(action: UserItemRelationButton.Action, userWithRelation: UserWithRelation)
    }

    interface ViewModel : ViewState, ViewActions
}
