/*
 * Defines the contract between the total-likes screen and its view model: the view model publishes
 * observable state through ViewState and takes user input through ViewActions. List display is
 * modelled as a closed set of ListState cases, while navigation requests and errors are wrapped in
 * Event objects.
 */
package com.rentetor.rentetor.ui.total_likes

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserRelations
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui._utils.UserItemRelationButton

interface TotalLikesContract {

    /**
     * Merges both sides, so one object serves as the state source and the action handler.
     */
    interface ViewModel : ViewState, ViewActions

    interface ViewState {
        val listState: LiveData<ListState>
        val userRelations: LiveData<UserRelations>
        val error: LiveData<Event<Resource.Error>>
        val navigation: LiveData<Event<ViewInstructions>>
        /**
         * Nullable, so the state can also report that no user id applies.
         */
        val userActionLoadingUserId: LiveData<Long?>
    }

    sealed class ListState {
        object EmptyState : ListState()
        object NoResults : ListState()

        /**
         * Carries the previous Results when they exist, otherwise null.
         */
        data class LoadingList(val results: Results?) : ListState()
        data class Error(val error: Resource.Error) : ListState()

        data class Results(
                val pagedList: PagedList<User>,
                val isLoadingMore: Boolean,
                val loadingMoreError: Resource.Error?
        ) : ListState() {
            override fun toString(): String {
                // Prints only the paged list's size rather than its items, which keeps log output
                // short.
                return "Results(pagedList=${pagedList.size}, isLoadingMore=$isLoadingMore, " +
                        "loadingMoreError=$loadingMoreError)"
            }
        }
    }

    sealed class ViewInstructions {
        class NavigateToUserDetails(val userWithRelation: UserWithRelation) : ViewInstructions()
        object NavigateUp : ViewInstructions()
    }

    interface ViewActions {
        fun backClicked()
        fun refreshClicked()
        fun userActionClicked(action: UserItemRelationButton.Action,
                              userWithRelation: UserWithRelation)

        fun userClicked(userRelation: UserWithRelation)
        /**
         * Pairs with loadingMoreError in Results, for retrying a page load that failed.
         */
        fun retryLoadPageRequest()
    }
}
