/*
 * Defines how the select-friend screen and its view model talk to each other. Observable state and
 * one-off navigation and error events go out as LiveData. User actions come in as method calls,
 * and ViewModel combines both sides into one type.
 */
package com.rentetor.rentetor.ui.select_friend

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.User

interface SelectFriendContract {

    interface ViewModel : ViewState, ViewActions

    interface ViewState {
        val navigation: LiveData<Event<ViewInstructions>>
        val friends: LiveData<List<User>>
        val hasNoFriends: LiveData<Boolean>
        val isSearchLoading: LiveData<Boolean>
        val error: LiveData<Event<Resource.Error>>
    }

    interface ViewActions {
        fun searchSubmitted(query: String)
        fun onFriendClicked(friend: User)
        fun inviteFriendClicked()
    }

    /**
     * Sealed, so a when over the instructions can cover both cases without an else branch.
     */
    sealed class ViewInstructions {
        data class FinishWithResult(val friend: User) : ViewInstructions()
        object NavigateToShareProfile : ViewInstructions()
    }
}
