/*
 * Defines how the global user search screen talks to its view model: the actions the view reports,
 * the observable state it renders and the navigation it obeys. ViewModel joins ViewState and
 * ViewActions, so one object serves both roles.
 */
package com.rentetor.rentetor.ui.add_friend

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui._utils.UserItemRelationButton

interface GlobalUserSearchContract {

    interface ViewModel : ViewState, ViewActions

    interface ViewActions {
        fun userActionClicked(
                action: UserItemRelationButton.Action,
                userWithRelation: UserWithRelation
        )

        fun searchSubmitted(query: String)

        fun onGlobalUserClicked(user: UserWithRelation)

        fun onRecentUserClicked(user: User)

        fun backClicked()
    }

    interface ViewState {
        /**
         * Chooses which list the screen shows: recent searches, search results or the default
         * empty state.
         */
        enum class ResultsType {
            RECENT_SEARCHED_USERS,
            SEARCHED_USERS,
            DEFAULT_EMPTY
        }

        fun isSearchLoading(): LiveData<Boolean>
        /**
         * Nullable id of a user whose relation action is loading.
         */
        val userActionLoadingUserId: LiveData<Long?>

        val recentUsers: LiveData<List<User>>

        val visibleResultsType: LiveData<ResultsType>
        val searchedUsers: LiveData<List<UserWithRelation>>

        /**
         * Wrapped in Event, like error, so a navigation instruction travels as a single value.
         */
        val navigation: LiveData<Event<ViewInstructions>>

        val error: LiveData<Event<Resource.Error>>
    }

    sealed class ViewInstructions {
        object NavigateBack : ViewInstructions()

        /**
         * Carries the clicked user with its relation so the details screen can be opened for them.
         */
        class NavigateToUserDetails(val userWithRelation: UserWithRelation) : ViewInstructions()
    }
}
