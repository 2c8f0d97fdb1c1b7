/*
 * Defines how the partners screen's view and view model talk to each other. The view calls
 * ViewActions for user input and observes the ViewState LiveData streams. Navigation and errors
 * come as Event-wrapped values, while ListState and the selected PartnerType drive what the list
 * shows.
 */
package com.rentetor.rentetor.ui.friends_overview.partners

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.PartnerType
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui._utils.UserItemRelationButton

interface PartnersContract {

    /**
     * Joins both interfaces so that one object takes the actions and also exposes the state the
     * view observes.
     */
    interface ViewModel : ViewState, ViewActions

    interface ViewActions {
        fun selectedTabByPartnerType(partnerType: PartnerType)
        fun removePartnerConfirmClicked(userWithRelation: UserWithRelation)
        fun backClicked()
        fun searchClicked()
        fun userActionClicked(action: UserItemRelationButton.Action, userWithRelation: UserWithRelation)
        fun userClicked(user: User)
    }

    interface ViewState {
        val navigation: LiveData<Event<ViewInstructions>>
        val contentState: LiveData<ListState>
        val isFetchingPartnersLoading: LiveData<Boolean>
        val error: LiveData<Event<Resource.Error>>
        val selectedPartnerView: LiveData<PartnerType>
        /**
         * Holds the id of the user whose row should show a loading primary action, or null for no
         * row; the controller compares it with each row's user id.
         */
        val userActionLoadingUserId: LiveData<Long?>

        /**
         * Only one case holds at a time, and the controller renders a different block of models
         * for each case.
         */
        sealed class ListState {
            object LoadingNoResults : ListState()
            data class Results(val partners: List<UserWithRelation>) : ListState()
            object EmptyState : ListState()
            data class Error(val error: Resource.Error) : ListState()
        }
    }

    /**
     * One-shot screen commands carried through navigation, so the view can handle each instruction
     * once instead of on every re-observation.
     */
    sealed class ViewInstructions {
        data class ShowUserDetails(val userWithRelation: UserWithRelation) : ViewInstructions()
        object NavigateBack : ViewInstructions()
        data class ShowUnfollowPartner(val userWithRelation: UserWithRelation) : ViewInstructions()
        object ShowUnifiedUserSearch : ViewInstructions()
    }
}
