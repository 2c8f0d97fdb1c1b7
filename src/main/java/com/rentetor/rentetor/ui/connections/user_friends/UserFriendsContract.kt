/*
 * Declares what the friends screen observes and what it can trigger. ViewState exposes LiveData
 * for errors, the paged friends list, the search query, user relations and the row whose action is
 * busy. ViewActions takes the screen's inputs, and ViewModel joins both.
 */
package com.rentetor.rentetor.ui.connections.user_friends

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.PagedListingProCombined
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserRelations
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui._utils.UserItemRelationButton

interface UserFriendsContract {
    interface ViewState {
        val error: LiveData<Event<Resource.Error>>
        val friendsState: LiveData<PagedListingProCombined.PagedListState<User>>
        val searchQueryString: LiveData<@JvmSuppressWildcards String>
        val userRelations: LiveData<@JvmSuppressWildcards UserRelations>
        /**
         * Id of the user whose relation button is busy, or null when no action is running.
         */
        val userActionLoadingUserId: LiveData<Long?>
    }

    interface ViewActions {
        fun refreshClicked()
        fun retryLoadPageRequest()
        fun searchChanged(query: String)
        /**
         * Carries both the chosen button action and the row's user with its current relation.
         */
        fun userActionClicked(action: UserItemRelationButton.Action, userWithRelation: UserWithRelation)
    }

    interface ViewModel : ViewState, ViewActions
}
