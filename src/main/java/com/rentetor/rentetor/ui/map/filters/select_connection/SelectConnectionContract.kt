/*
 * Declares the contract between the select-connection screen and its view model. The view calls
 * ViewActions methods and observes the ViewState LiveData fields. One-off errors and navigation
 * arrive wrapped in Event, so each is handled once.
 */
package com.rentetor.rentetor.ui.map.filters.select_connection

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserWithRelation

interface SelectConnectionContract {

    /**
     * One type carries both sides, so the view can observe state and send actions through a single
     * reference.
     */
    interface ViewModel: ViewState, ViewActions

    interface ViewActions {
        fun followedSearchQueryInputChanged(query: String)

        fun friendsSearchQueryInputChanged(query: String)

        fun tabClicked(tab: ViewState.Tab)

        fun userClicked(userWithRelation: UserWithRelation)

        fun closeClicked()

        fun friendsEmptyStateClicked()

        fun followedEmptyStateClicked()
    }

    interface ViewState {

        enum class Tab {
            FRIENDS, FOLLOWING
        }

        /**
         * Friends and following each get their own ListState, so each tab renders on its own.
         */
        sealed class ListState {
            object LoadingNoResults : ListState()
            data class Results(val results: List<UserWithRelation>) : ListState()
            object EmptyState : ListState()
            object NoResults : ListState()
            data class Error(val error: Resource.Error) : ListState()
        }

        val selectedTab: LiveData<Tab>
        val followedSearchQueryInput: LiveData<String>
        val friendsSearchQueryInput: LiveData<String>
        val followedState: LiveData<ListState>
        val friendsState: LiveData<ListState>
        val error: LiveData<Event<Resource.Error>>
        /**
         * Each navigation value is wrapped in Event so that a re-attached observer does not repeat
         * it.
         */
        val navigation: LiveData<Event<ViewInstructions>>
    }

    sealed class ViewInstructions {
        object Close: ViewInstructions()
        /**
         * Carries the picked user back to the screen that opened this one.
         */
        data class CloseWithResult(val user: User): ViewInstructions()
        object NavigateToShareProfile: ViewInstructions()
        object NavigateToAddFriends: ViewInstructions()
    }
}
