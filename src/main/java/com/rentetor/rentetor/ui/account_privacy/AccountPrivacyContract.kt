/*
 * Describes how the account privacy screen and its view model talk to each other. The view model
 * emits navigation instructions and errors wrapped in Event. It also exposes whether the account
 * is private and whether a switch to private is loading. The screen reports the user's clicks and
 * confirmations back to it.
 */
package com.rentetor.rentetor.ui.account_privacy

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource

interface AccountPrivacyContract {

    sealed class ViewInstructions {
        object NavigateBack : ViewInstructions()
        object LaunchAccountPrivacyIntent : ViewInstructions()
        object ShowSwitchToPublicAccountConfirmationDialog : ViewInstructions()
        /**
         * Carries whether the account is verified, so the screen can choose the matching
         * confirmation message.
         */
        data class ShowSwitchToPrivateAccountConfirmationDialog(val isVerified: Boolean) : ViewInstructions()
        object NavigateToSwitchToPublicAccount : ViewInstructions()
    }

    interface ViewState {
        val navigation: LiveData<Event<ViewInstructions>>
        val error: LiveData<Event<Resource.Error>>

        val isAccountPrivate: LiveData<Boolean>
        val isSwitchToPrivateLoading: LiveData<Boolean>
    }

    interface ViewActions {
        fun backClicked()
        fun learnMoreClicked()
        fun switchToPublicAccountClicked()
        fun switchToPublicAccountConfirmed()
        fun switchToPrivateAccountClicked()
        fun switchToPrivateAccountConfirmed()
    }

    interface ViewModel : ViewState, ViewActions

}
