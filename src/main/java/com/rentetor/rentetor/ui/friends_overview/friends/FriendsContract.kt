/*
 * Declares the friends screen's contract between view and view model. User input arrives through
 * ViewActions, and the view observes ViewState, whose fields are all LiveData; ViewModel joins the
 * two so one object serves both sides. ContentState and SuggestionsView pick which block of the
 * layout is shown, while ViewInstruction values travel through navigation to request screen
 * changes or a dialog.
 */
package com.rentetor.rentetor.ui.friends_overview.friends

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui._utils.UserItemRelationButton

interface FriendsContract {
    interface ViewActions {
        fun addFriendsClicked()
        fun emptyStateButtonClicked()
        fun backClicked()
        fun searchChanged(query: String?)
        fun friendClicked(friend: UserWithRelation.Friend)
        fun removeFriendConfirmed(friend: UserWithRelation.Friend)
        fun userClicked(userWithRelation: UserWithRelation)
        fun userActionClicked(action: UserItemRelationButton.Action, userWithRelation: UserWithRelation)
        fun requestsClicked()
        fun suggestionsInviteClicked()
        fun refreshFriendsSwiped()
        fun viewAllSuggestionsClicked()
    }

    interface ViewState {
        val searchQueryString: LiveData<String?>
        val isNotSearchingAndEmpty: LiveData<Boolean>
        val isSearching: LiveData<Boolean>
        /**
         * Holds one value of ContentState at a time, so the main list area is in exactly one of
         * four states.
         */
        val contentState: LiveData<ContentState>

        val friends: LiveData<List<UserWithRelation.Friend>>
        val totalFriends: LiveData<Int>
        val isLoadingFriends: LiveData<Boolean>
        val error: LiveData<Event<Resource.Error>>
        val navigation: LiveData<Event<ViewInstruction>>
        val friendRequestsNumber: LiveData<Int>
        /**
         * Nullable user id, so it can hold either one user whose relation action is marked as in
         * progress or no user at all; a second action on another user replaces the id.
         */
        val userActionLoadingUserId: LiveData<Long?>
        /**
         * Kept apart from userActionLoadingUserId, so dismissing a suggestion and a relation
         * action can each point at a different user.
         */
        val dismissSuggestionActionLoadingUserId: LiveData<Long?>

        val suggestions: LiveData<List<UserWithRelation>>
        /**
         * Driven separately from contentState, so the suggestions carousel can be loading or empty
         * while the friends list is already present.
         */
        val suggestionsActiveView: LiveData<SuggestionsView>

        // Enums
        enum class SuggestionsView {
            CAROUSEL,
            LOADING,
            EMPTY
        }
    }

    interface ViewModel : ViewState, ViewActions

    enum class ContentState {
        PRESENT,
        LOADING,
        EMPTY,
        NO_RESULTS
    }

    sealed class ViewInstruction {
        object NavigateBack : ViewInstruction()
        object NavigateToAddFriends : ViewInstruction()
        object NavigateToRequests : ViewInstruction()
        object NavigateToSuggestions : ViewInstruction()
        /**
         * Carries the friend, the same type that removeFriendConfirmed takes back once the dialog
         * is confirmed.
         */
        data class ShowRemoveFriendConfirmationDialog(val friend: UserWithRelation.Friend) : ViewInstruction()
        data class NavigateToUserDetails(val userWithRelation: UserWithRelation) : ViewInstruction()
        object NavigateToShareProfileFragment : ViewInstruction()
    }
}
