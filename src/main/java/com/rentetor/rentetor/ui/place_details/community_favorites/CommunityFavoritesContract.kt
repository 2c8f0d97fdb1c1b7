/*
 * Defines the contract between the community favorites screen and its view model: observable
 * state, user actions and navigation instructions, with the view model interface joining state and
 * actions.
 */
package com.rentetor.rentetor.ui.place_details.community_favorites

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserRelations
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui._utils.UserItemRelationButton

interface CommunityFavoritesContract {
    interface ViewState {
        val pagedListNetworkState: LiveData<Resource<Unit>>
        /**
         * Id of the user whose relation action is in progress, or null when none is.
         */
        val userActionLoadingUserId: LiveData<Long?>
        /**
         * Users and relations are exposed separately, so each user can be paired with its
         * relation.
         */
        val users: LiveData<PagedList<User>>
        val relations: LiveData<UserRelations>
        val navigation: LiveData<Event<ViewInstruction>>
        val error: LiveData<Event<Resource.Error>>
    }

    interface ViewActions {
        fun backClicked()
        fun refreshClicked()
        fun userClicked(user: UserWithRelation)
        fun userActionClicked(action: UserItemRelationButton.Action, userWithRelation: UserWithRelation)
    }

    sealed class ViewInstruction {
        object NavigateUp : ViewInstruction()
        data class NavigateToUserDetails(val userWithRelation: UserWithRelation) : ViewInstruction()
    }

    interface ViewModel : ViewState, ViewActions
}
