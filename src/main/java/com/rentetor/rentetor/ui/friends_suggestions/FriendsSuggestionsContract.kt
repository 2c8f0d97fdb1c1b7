/*
 * Defines the contract between the friends-suggestions screen and its view model. The view
 * observes the ViewState LiveData and forwards user input through ViewActions, and ViewModel
 * combines the two. Navigation and errors arrive wrapped in Event, and navigation targets are
 * limited to the three ViewInstructions cases.
 */
package com.rentetor.rentetor.ui.friends_suggestions

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui._utils.UserItemRelationButton

interface FriendsSuggestionsContract {

    interface ViewActions {
        fun backClicked()
        fun searchClicked()
        fun refreshClicked()
        fun userClicked(suggestedUser: UserWithRelation)
        fun userActionClicked(action : UserItemRelationButton.Action, userWithRelation: UserWithRelation)
    }

    interface ViewState {
        val suggestions: LiveData<List<UserWithRelation>>
        val error: LiveData<Event<Resource.Error>>
        val isSuggestionsLoading: LiveData<Boolean>
        val navigation: LiveData<Event<ViewInstructions>>
        /**
         * Holds the id of the user whose primary action is in progress, or null when there is
         * none. The controller shows loading only on the row whose id matches.
         */
        val userActionLoadingUserId: LiveData<Long?>
        val secondaryUserActionLoadingUserId: LiveData<Long?>

        val contentState: LiveData<ContentState>
    }

    interface ViewModel : ViewState, ViewActions

    sealed class ViewInstructions {
        class NavigateToUserDetails(val userWithRelation: UserWithRelation) : ViewInstructions()
        object NavigateToSearch : ViewInstructions()
        object NavigateBack : ViewInstructions()
    }

    enum class ContentState {
        PRESENT, LOADING, EMPTY
    }
}
