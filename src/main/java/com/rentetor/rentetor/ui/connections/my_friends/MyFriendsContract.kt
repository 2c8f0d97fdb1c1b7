/*
 * Declares the contract between the My Friends screen and its view model. The view observes state
 * as LiveData streams and reports user input through ViewActions. ViewModel merges both halves
 * into one type. Navigation and errors are wrapped in Event, and ContentState picks which single
 * section the list shows.
 */
package com.rentetor.rentetor.ui.connections.my_friends

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserWithRelation

interface MyFriendsContract {
    interface ViewModel : ViewState, ViewActions

    interface ViewState {
        val friends: LiveData<List<UserWithRelation.Friend>>
        val contentState: LiveData<ContentState>
        /**
         * Holds the id of the friend whose removal is in progress. The controller compares it with
         * each row's user id to show a spinner on that row's button.
         */
        val removeFriendLoadingUserId: LiveData<Long?>
        val isLoadingFriends: LiveData<Boolean>
        val navigation: LiveData<Event<ViewInstructions>>
        val isNotSearchingAndEmpty: LiveData<Boolean>
        val isSearching: LiveData<Boolean>
        val error: LiveData<Event<Resource.Error>>
        val searchQueryString: LiveData<String>
        val totalFriends: LiveData<Int>
        val friendRequestsNumber: LiveData<Int>
    }
    
    interface ViewActions {
        fun searchChanged(query: String)
        fun removeFriendClicked(userWithRelation: UserWithRelation)
        fun removeFriendConfirmed(userWithRelation: UserWithRelation)
    }
    
    sealed class ViewInstructions {
        /**
         * Carries the full UserWithRelation, so the dialog can hand the same object back to
         * removeFriendConfirmed.
         */
        data class ShowRemoveFriendConfirmationDialog(val userWithRelation: UserWithRelation) : ViewInstructions()
    }

    /**
     * MyFriendsController renders exactly one section per value, and its when has no else branch.
     * Adding a value here forces a matching branch there.
     */
    enum class ContentState {
        PRESENT,
        LOADING,
        EMPTY,
        NO_RESULTS,
    }
}
