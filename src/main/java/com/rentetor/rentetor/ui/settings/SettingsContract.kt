/*
 * Declares the settings screen contract. The view forwards each tap through a ViewAction method
 * and observes ViewState, and a ViewModel implements both. Navigation and errors are delivered as
 * LiveData of Event wrappers, while isRequestVerificationVisible is a plain Boolean stream.
 */
package com.rentetor.rentetor.ui.settings

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource

interface SettingsContract {

    interface ViewAction {

        fun editProfileClicked()

        fun accountPrivacyClicked()

        fun requestVerificationClicked()

        fun blockedAccountsClicked()

        fun inviteFriendsClicked()

        fun aboutRentetorClicked()

        fun contactUsClicked()

        fun termsCondictionsClicked()

        fun faqClicked()

        fun supportClicked()

        fun backClicked()

    }

    interface ViewState {
        /**
         * Carries one ViewInstructions value per screen change for the view to carry out.
         */
        val navigation: LiveData<Event<ViewInstructions>>

        val error: LiveData<Event<Resource.Error>>

        val isRequestVerificationVisible: LiveData<Boolean>
    }

    interface ViewModel : ViewState, ViewAction

    sealed class ViewInstructions {

        object NavigateToEditProfile : ViewInstructions()

        object NavigateToAccountPrivacy : ViewInstructions()

        object NavigateToRequestVerification : ViewInstructions()

        object NavigateToBlockedAccounts : ViewInstructions()

        object NavigateToShareProfile : ViewInstructions()

        /**
         * This is the only instruction that carries data: the url to share when inviting friends.
         */
        data class ShowInviteFriends(val url: String) : ViewInstructions()

        object ShowAboutRentetor : ViewInstructions()

        object ShowContactUs : ViewInstructions()

        object ShowTermsCondictions : ViewInstructions()

        object ShowFaq : ViewInstructions()

        object ShowSupport : ViewInstructions()

        object NavigateBack : ViewInstructions()
    }

}
