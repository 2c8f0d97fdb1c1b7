/*
 * Defines the contract between the request-verification screen and its view model. ViewState
 * exposes LiveData that the view observes, ViewActions lists the user events the view forwards,
 * and ViewModel joins both into one type. Errors and navigation are wrapped in Event, and
 * ViewInstructions lists every navigation or dialog the view model can ask the view to perform.
 */
package com.rentetor.rentetor.ui.request_verification

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.PartnerType
import com.rentetor.rentetor.domain.model.UriWrapper

interface RequestVerificationContract {

    interface ViewModel : ViewState, ViewActions

    interface ViewState {

        val username: LiveData<String>
        val identifier: LiveData<String>
        val email: LiveData<EmailState>
        val partnerType: LiveData<PartnerType>
        val isPendingVerification: LiveData<Boolean>
        val isIdPhotoAttached: LiveData<Boolean>
        val isSendButtonEnabled: LiveData<Boolean>
        val isVerificationLoading: LiveData<Boolean>

        /**
         * Errors are wrapped in Event, unlike the plain state values above.
         */
        val error: LiveData<Event<Resource.Error>>
        val navigation: LiveData<Event<ViewInstructions>>

        /**
         * Verified and Unverified both carry the address, while Empty carries none, so the view
         * can tell a missing email from an unverified one.
         */
        sealed class EmailState {
            class Verified(val email: String) : EmailState()
            class Unverified(val email: String) : EmailState()
            object Empty : EmailState()
        }
    }

    interface ViewActions {

        fun usernameClicked()

        fun identifierClicked()

        fun emailClicked()

        fun partnerTypeClicked()

        fun goToEditProfileClicked()

        fun attachIdPhotoClicked()

        fun removeIdPhotoClicked()

        /**
         * The picked photo arrives wrapped in UriWrapper; a failed pick is reported through
         * idPhotoAttachFailed with its Exception instead.
         */
        fun idPhotoAttached(uri: UriWrapper)

        fun idPhotoAttachFailed(ex: Exception)

        fun removeIdPhotoConfirmed()

        fun sendClicked()

        fun backClicked()
    }

    sealed class ViewInstructions {
        object NavigateBack : ViewInstructions()
        object NavigateToEditProfile : ViewInstructions()

        object ShowEditProfileInfoBottomSheet: ViewInstructions()

        object ShowAttachIdPhotoPicker : ViewInstructions()
        object ShowRemoveIdPhotoConfirmation : ViewInstructions()
    }
}
