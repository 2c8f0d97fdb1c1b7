/*
 * Defines the contract between the blocked-accounts screen and its view model: the view calls
 * ViewActions, observes ViewState LiveData for the list, errors and loading, and receives one-shot
 * ViewInstructions for navigation or dialogs.
 */
package com.rentetor.rentetor.ui.blocked_accounts

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserWithRelation

interface BlockedAccountsContract {

    interface ViewActions {
        fun userClicked(user: UserWithRelation)

        fun userActionClicked(user: UserWithRelation)

        /**
         * Called after the user accepts the dialog raised by ShowUnblockConfirmation.
         */
        fun unblockConfirmed(user: UserWithRelation)

        fun retryRequestClicked()

        fun backClicked()
    }

    interface ViewState {
        val listState: LiveData<ListState>

        val error: LiveData<Event<Resource.Error>>

        val navigation: LiveData<Event<ViewInstructions>>

        /**
         * Id of the user whose action is loading; null when none is.
         */
        val userActionLoadingUserId: LiveData<Long?>

        sealed class ListState {
            object EmptyState : ListState()

            data class Results(val results: List<UserWithRelation>) : ListState()

            // Results may be null, so loading can be shown with or without an earlier list.
            data class LoadingList(val results: List<UserWithRelation>?) : ListState()

            data class Error(val error: Resource.Error) : ListState()
        }
    }

    interface ViewModel : ViewState, ViewActions

    sealed class ViewInstructions {
        data class NavigateToUserDetails(val userWithRelation: UserWithRelation) : ViewInstructions()

        data class ShowUnblockConfirmation(val user: UserWithRelation) : ViewInstructions()

        object NavigateBack : ViewInstructions()
    }

}
