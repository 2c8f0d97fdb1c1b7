/*
 * Defines the contract between the friend requests screen and its view model. A view model joins
 * the observable ViewState with the ViewActions that the screen calls. ViewInstruction carries
 * navigation and dialog requests out through the navigation stream, and ContentState names what
 * the content area shows. State flows from the view model to the screen as LiveData, and user
 * input flows back as method calls.
 */
package com.rentetor.rentetor.ui.friends_overview.requests

import androidx.lifecycle.LiveData

import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.FriendRequestStatus
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui._utils.UserItemRelationButton

interface RequestsContract {

    /**
     * Joins both sides, so one object is both the state source and the action target.
     */
    interface ViewModel : ViewState, ViewActions

    interface ViewState {
        val incomingRequests: LiveData<List<UserWithRelation>>
        val outgoingRequests: LiveData<List<UserWithRelation>>
        val incomingRequestsNumber: LiveData<Int>
        val isLoadingFriendsRequests: LiveData<Boolean>
        val selectedFriendsType: LiveData<FriendRequestStatus>
        val contentState: LiveData<ContentState>
        val navigation: LiveData<Event<ViewInstruction>>
        val error: LiveData<Event<Resource.Error>>
        /**
         * Both loading ids are nullable Long, so either one can hold no user id at all.
         */
        val userActionLoadingUserId: LiveData<Long?>
        val secondaryUserActionLoadingUserId: LiveData<Long?>
    }

    /**
     * Sealed, so a when over the instructions can cover every case without an else branch.
     */
    sealed class ViewInstruction {
        object NavigateToGlobalSearch : ViewInstruction()
        object NavigateBack : ViewInstruction()
        data class NavigateToUserDetails(val userWithRelation: UserWithRelation) : ViewInstruction()
        data class ShowRejectFriendConfirmationDialog(val user: UserWithRelation) :
            ViewInstruction()

        data class ShowCancelFriendConfirmationDialog(
            val user: UserWithRelation
        ) : ViewInstruction()
    }

    interface ViewActions {
        fun refreshRequestsSwiped()
        fun friendRequestClicked(user: UserWithRelation)
        fun showRequests(type: FriendRequestStatus)
        fun searchClicked()
        fun backClicked()
        fun userActionClicked(action: UserItemRelationButton.Action, userWithRelation: UserWithRelation)
        fun rejectFriendRequestConfirmed(userWithRelation: UserWithRelation)
        fun cancelFriendRequestConfirmed(userWithRelation: UserWithRelation)
    }

    enum class ContentState {
        PRESENT, LOADING, EMPTY
    }
}
