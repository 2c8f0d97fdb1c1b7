/*
 * Defines the contract between the mutual-friends screen and its view model. ViewState exposes the
 * LiveData streams the view observes, and ViewAction lists the user inputs the view forwards.
 * ViewModel joins the two into the single type the fragment binds to. Navigation and errors arrive
 * wrapped in Event.
 */
package com.rentetor.rentetor.ui.mutual_friends

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui._utils.UserItemRelationButton

interface FriendsMutualListContract {
    interface ViewState {
        val mutualFriendsState: LiveData<MutualFriendsState>
        val suggestionsActiveView: LiveData<SuggestionsView>
        val suggestions: LiveData<List<UserWithRelation>>
        /**
         * Nullable user id that the fragment passes unchanged to the controller, one of two such
         * loading markers.
         */
        val dismissSuggestionActionLoadingUserId: LiveData<Long?>
        val userActionLoadingUserId: LiveData<Long?>
        val navigation: LiveData<Event<ViewInstructions>>
        val error: LiveData<Event<Resource.Error>>


        /**
         * The mutual friends list is in one of three states, and Error carries the Resource.Error
         * for the view to show.
         */
        sealed class MutualFriendsState {
            object Loading: MutualFriendsState()
            data class Result(val result: List<UserWithRelation>) : MutualFriendsState()
            data class Error(val error: Resource.Error): MutualFriendsState()
        }
        /**
         * Picks which suggestions block is shown; the suggestion list itself arrives separately
         * through suggestions.
         */
        enum class SuggestionsView {
            CAROUSEL, LOADING, EMPTY
        }
    }
    /**
     * The fragment maps each case to a navController call inside a when marked exhaustive, so a
     * new case needs a branch there.
     */
    sealed class ViewInstructions {
        object NavigateBack: com.rentetor.rentetor.ui.mutual_friends.FriendsMutualListContract.ViewInstructions()
        data class NavigateToUserDetails(val userWithRelation: UserWithRelation): com.rentetor.rentetor.ui.mutual_friends.FriendsMutualListContract.ViewInstructions()
        object NavigateToSuggestions: com.rentetor.rentetor.ui.mutual_friends.FriendsMutualListContract.ViewInstructions()
        object NavigateToShareProfile: com.rentetor.rentetor.ui.mutual_friends.FriendsMutualListContract.ViewInstructions()
    }
    interface ViewAction {
        fun retry()
        fun userClicked(userWithRelation: UserWithRelation)
        fun userActionClicked(action: UserItemRelationButton.Action, userWithRelation: UserWithRelation)
        fun onBackClicked()
        fun viewAllSuggestionsClicked()
        fun suggestionsInviteClicked()
    }
    interface ViewModel: ViewState, ViewAction
}
