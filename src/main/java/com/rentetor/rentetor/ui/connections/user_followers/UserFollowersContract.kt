/*
 * Declares how the followers screen and its view model talk to each other. ViewState exposes the
 * observable LiveData streams the screen renders, and ViewActions takes the user's input.
 * ViewModel combines both, so one object serves the screen in both directions.
 */
package com.rentetor.rentetor.ui.connections.user_followers

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.PagedListingProCombined
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserRelations
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui._utils.UserItemRelationButton

interface UserFollowersContract {

    interface ViewModel : ViewState, ViewActions

    interface ViewState {
        val followersState: LiveData<PagedListingProCombined.PagedListState<User>>
        val error: LiveData<Event<Resource.Error>>
        val userRelations: LiveData<UserRelations>
        val searchQueryString: LiveData<String>
        /**
         * Id of the user whose relation action is in progress, or null when no action is in
         * progress.
         */
        val userActionLoadingUserId: LiveData<Long?>
    }

    interface ViewActions {
        fun refreshClicked()
        fun retryLoadPageRequest()
        fun searchChanged(query: String)
        fun userActionClicked(action: UserItemRelationButton.Action, userWithRelation: UserWithRelation)
    }

}
