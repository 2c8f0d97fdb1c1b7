/*
 * Declares the contract for a followers list screen: ViewState exposes LiveData for the view to
 * observe, ViewActions takes user input back, and ViewModel combines both so one object can serve
 * both roles.
 */
package com.rentetor.rentetor.ui.connections.my_followers

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui._utils.UserItemRelationButton

interface MyFollowersContract {

    interface ViewModel : ViewState, ViewActions

    interface ViewState {
        val followersState: LiveData<FollowersState>
        val followersCount: LiveData<Int>
        val isSearching: LiveData<Boolean>
        val searchQueryString: LiveData<String>
        /**
         * Holds the id of the user whose relation action is in progress, or null when there is
         * none.
         */
        val userActionLoadingUserId: LiveData<Long?>
        val error: LiveData<Event<Resource.Error>>

        sealed class FollowersState {
            object Loading : FollowersState()
            object Error : FollowersState()
            object EmptyState : FollowersState()
            data class Results(val list: List<UserWithRelation>) : FollowersState()
            object NoSearchResults : FollowersState()
        }
    }

    interface ViewActions {
        fun retry()
        fun searchChanged(query: String)
        fun userActionClicked(action: UserItemRelationButton.Action, userWithRelation: UserWithRelation)
    }
}
