/*
 * Defines the contract between the switch-to-public-account screen and its view model: state comes
 * out as LiveData, user actions go in as calls, and one-off navigation is a sealed set of
 * instructions.
 */
package com.rentetor.rentetor.ui.account_privacy.switch_to_public_account

import androidx.lifecycle.LiveData

import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.PartnerType

interface SwitchToPublicAccountContract {

    interface ViewModel : ViewState, ViewActions

    interface ViewState {
        val selectedCategory: LiveData<PartnerType>
        val isSwitchingToPublicAccount: LiveData<Boolean>
        /**
         * Errors and navigation are wrapped in Event, unlike the plain values above.
         */
        val error: LiveData<Event<Resource.Error>>
        val navigation: LiveData<Event<SwitchToPublicAccountContract.ViewInstructions>>
    }

    interface ViewActions {
        fun backClicked()
        fun doneClicked()
        fun changeSelectedCategory(partnerType: PartnerType)
    }

    sealed class ViewInstructions {
        object NavigateBack: SwitchToPublicAccountContract.ViewInstructions()
    }
}
