/*
 * Declares the contract for the list of users the current user follows, as a ViewModel that
 * combines the LiveData state the view observes with the action methods the view calls. One-shot
 * outputs, such as navigation instructions and errors, are wrapped in Event. The list itself is
 * modeled as a sealed FollowingState with one variant for each screen case.
 */
package com.rentetor.rentetor.ui.connections.my_following

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserWithRelation

interface MyFollowingContract {

    sealed class ViewInstructions {
        data class ShowUnfollowConfirmationDialog(val userWithRelation: UserWithRelation) : ViewInstructions()
    }

    interface ViewState {
        val navigation: LiveData<Event<ViewInstructions>>
        val error: LiveData<Event<Resource.Error>>
        val searchQueryString: LiveData<String>
        val isSearching: LiveData<Boolean>
        val followingState: LiveData<FollowingState>
        val followingCount: LiveData<Int>
        val unfollowLoadingUserId: LiveData<Long?>

        sealed class FollowingState {
            object Loading : FollowingState()
            object EmptyState : FollowingState()
            object Error : FollowingState()
            object NoSearchResults : FollowingState()
            // Only this variant carries data. The other states are singleton objects, so the
            // controller can match them by plain equality in a when.
            data class Results(val list: List<UserWithRelation>) : FollowingState()
        }
    }

    interface ViewActions {
        fun searchChanged(query: String)
        fun retry()
        fun unfollowUserConfirmation(userWithRelation: UserWithRelation)
        fun unfollowUser(userWithRelation: UserWithRelation)
    }

    interface ViewModel : ViewState, ViewActions

}
