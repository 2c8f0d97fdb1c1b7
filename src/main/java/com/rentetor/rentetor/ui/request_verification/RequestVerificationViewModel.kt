/*
 * Drives a screen for requesting account verification. The user profile, loaded once from the
 * repository, is split into one LiveData per field, and an ID photo chosen by the user is held
 * locally. The email state and the photo together decide whether the send button is enabled. View
 * callbacks either post one-shot navigation Events or change the local photo state. sendClicked
 * pushes the photo into an action LiveData whose switchMap starts the repository request, and that
 * request's result drives both the loading flag and the shared error stream.
 */
package com.rentetor.rentetor.ui.request_verification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.snakydesign.livedataextensions.combineLatest
import com.snakydesign.livedataextensions.mapLives
import com.snakydesign.livedataextensions.mapNotNull
import com.snakydesign.livedataextensions.merge
import com.snakydesign.livedataextensions.switchMapLives
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.UserProfileRepository
import com.rentetor.rentetor.domain.model.PartnerType
import com.rentetor.rentetor.domain.model.UriWrapper
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.domain.model.UserValidationStatus
import com.rentetor.rentetor.extensions.filterFailure

class RequestVerificationViewModel(
    userProfileRepository: UserProfileRepository
) : ViewModel(), RequestVerificationContract.ViewModel {

    // region Online data

    private val _navigation = MediatorLiveData<Event<RequestVerificationContract.ViewInstructions>>()
    override val navigation: LiveData<Event<RequestVerificationContract.ViewInstructions>> = _navigation

    /**
     * mapNotNull drops resources that carry no data, so the field LiveData below emit only once a
     * profile has actually arrived.
     */
    private val userProfileData: LiveData<UserProfile> = userProfileRepository.loadUserProfile()
            .mapNotNull { it.data }

    override val isPendingVerification: LiveData<Boolean> = userProfileData
            .mapLives { it.hasPendingVerification }

    override val username: LiveData<String> = userProfileData
            .mapLives { it.username }

    override val identifier: LiveData<String> = userProfileData
            .mapLives { it.identifier }

    override val email: LiveData<RequestVerificationContract.ViewState.EmailState> = userProfileData
            .mapLives {
                // A null or empty email maps to Empty. Any status other than the two
                // email-verified values maps to Unverified. Only EMAIL_VERIFIED or
                // EMAIL_AND_PHONE_VERIFIED with a non-empty email maps to Verified, and only that
                // state can enable sending.
                if (it.email.isNullOrEmpty()) {
                    RequestVerificationContract.ViewState.EmailState.Empty
                } else if (it.validationStatus != UserValidationStatus.EMAIL_VERIFIED &&
                    it.validationStatus != UserValidationStatus.EMAIL_AND_PHONE_VERIFIED
                ) {
                    RequestVerificationContract.ViewState.EmailState.Unverified(it.email)
                } else {
                    RequestVerificationContract.ViewState.EmailState.Verified(it.email)
                }
            }

    /**
     * When partnerData or its typeValue is null, nothing is emitted, so observers keep whatever
     * value they last received.
     */
    override val partnerType: LiveData<PartnerType> = userProfileData
            .mapNotNull { it.partnerData?.typeValue }

    /**
     * Starts as null, so isIdPhotoAttached starts as false and sending stays disabled until a
     * photo is picked.
     */
    private val attachedIdPhoto = MutableLiveData<UriWrapper?>(null)

    override val isIdPhotoAttached: LiveData<Boolean> = attachedIdPhoto
            .mapLives { it != null }

    /**
     * Sending requires both a Verified email and an attached photo. For example, an Unverified
     * email with a photo attached still yields false.
     */
    override val isSendButtonEnabled: LiveData<Boolean> = email
            .combineLatest(isIdPhotoAttached) { emailState, isIdPhotoAttached ->
                emailState is RequestVerificationContract.ViewState.EmailState.Verified &&
                        isIdPhotoAttached
            }

    // endregion

    // region Requests

    private val requestVerificationAction = MutableLiveData<UriWrapper>()
    /**
     * Each new value posted to the action starts a fresh repository request, and switchMap stops
     * following the result of the previous request.
     */
    private val requestVerificationResult = requestVerificationAction
            .switchMapLives { userProfileRepository.requestVerification(it) }
    override val isVerificationLoading: LiveData<Boolean> = requestVerificationResult
            .mapLives { it is Resource.Loading }

    // endregion

    // region Error handling

    private val _error = MediatorLiveData<Event<Resource.Error>>().apply {
        // Failures from the verification request land in the same error stream that
        // idPhotoAttachFailed writes to directly.
        addSource(requestVerificationResult.filterFailure().merge()) { value = Event(it.error) }
    }
    override val error: LiveData<Event<Resource.Error>> = _error

    // endregion

    class Factory(
        private val userProfileRepository: UserProfileRepository
    ) : ViewModelProvider.Factory {

        /**
         * The cast is unchecked because modelClass is ignored: this factory builds this view model
         * whatever class is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return RequestVerificationViewModel(userProfileRepository) as T
        }

    }

    override fun backClicked() {
        _navigation.value = Event(RequestVerificationContract.ViewInstructions.NavigateBack)
    }

    override fun usernameClicked() {
        // The username, identifier, email and partner-type clicks all open the same edit bottom
        // sheet.
        _navigation.value = Event(RequestVerificationContract.ViewInstructions.ShowEditProfileInfoBottomSheet)
    }

    override fun identifierClicked() {
        _navigation.value = Event(RequestVerificationContract.ViewInstructions.ShowEditProfileInfoBottomSheet)
    }

    override fun emailClicked() {
        _navigation.value = Event(RequestVerificationContract.ViewInstructions.ShowEditProfileInfoBottomSheet)
    }

    override fun partnerTypeClicked() {
        _navigation.value = Event(RequestVerificationContract.ViewInstructions.ShowEditProfileInfoBottomSheet)
    }

    override fun goToEditProfileClicked() {
        _navigation.value = Event(RequestVerificationContract.ViewInstructions.NavigateToEditProfile)
    }

    override fun attachIdPhotoClicked() {
        _navigation.value = Event(RequestVerificationContract.ViewInstructions.ShowAttachIdPhotoPicker)
    }

    override fun idPhotoAttached(uri: UriWrapper) {
        attachedIdPhoto.value = uri
    }

    override fun idPhotoAttachFailed(ex: Exception) {
        _error.value = Event(Resource.Error(ex))
    }

    override fun removeIdPhotoClicked() {
        _navigation.value = Event(RequestVerificationContract.ViewInstructions.ShowRemoveIdPhotoConfirmation)
    }

    override fun removeIdPhotoConfirmed() {
        // Clearing the photo turns isIdPhotoAttached to false, which in turn disables the send
        // button.
        attachedIdPhoto.value = null
    }

    override fun sendClicked() {
        // Ignores the click while a request is loading or when sending is disabled. The non-null
        // assertion below relies on the enabled state implying that a photo is attached.
        if (isVerificationLoading.value != true && isSendButtonEnabled.value == true) {
            requestVerificationAction.value = attachedIdPhoto.value!!
        }
    }

}
