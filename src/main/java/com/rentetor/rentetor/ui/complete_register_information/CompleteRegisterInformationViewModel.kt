/*
 * Drives the screen where a signed-in user finishes registration by choosing a username, an
 * identifier, an optional avatar and whether the profile is public. Text inputs feed state flows.
 * After a 300 ms pause the identifier is checked against local rules, and values that pass are
 * then checked by the repository; both results fold into one verification state. That state, the
 * username and the submit progress together set the confirm button. A confirm click snapshots the
 * form and emits it on an action flow, whose pipeline validates it, updates the Firebase display
 * name, completes registration and fetches login details, stopping at the first failure.
 */
package com.rentetor.rentetor.ui.complete_register_information

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope

import com.bumptech.glide.RequestManager
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.UserProfileChangeRequest
import com.snakydesign.livedataextensions.mapLives
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.data.LoginCredentialsRepository
import com.rentetor.rentetor.data.UserProfileRepository
import com.rentetor.rentetor.domain.model.UriWrapper
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.extensions.await
import com.rentetor.rentetor.extensions.filterResourceFailure
import com.rentetor.rentetor.extensions.filterResourceSuccess
import com.rentetor.rentetor.extensions.launch
import com.rentetor.rentetor.extensions.normalizeToAscii
import com.rentetor.rentetor.extensions.shareHere
import com.rentetor.rentetor.extensions.toResourceCompletable
import com.rentetor.rentetor.extensions.uriToBitmap
import com.rentetor.rentetor.network.ApiErrorType
import com.rentetor.rentetor.ui.complete_register_information.CompleteRegisterInformationContract.ViewInstructions
import com.rentetor.rentetor.ui.complete_register_information.CompleteRegisterInformationContract.ViewState.ConfirmButtonState
import com.rentetor.rentetor.ui.complete_register_information.CompleteRegisterInformationContract.ViewState.IdentifierVerificationState
import com.rentetor.rentetor.utils.AnalyticsHelper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest

class CompleteRegisterInformationViewModel(
    private val initialUserProfile: UserProfile?,
    private val initialFirebaseUser: FirebaseUser,
    private val userProfileRepository: UserProfileRepository,
    private val loginCredentialsRepository: LoginCredentialsRepository,
    private val glideRequestManager: RequestManager,
    private val analyticsHelper: AnalyticsHelper
) : ViewModel(), CompleteRegisterInformationContract.ViewModel {

    /**
     * Receives errors from the photo picker and from the registration pipeline; the mapped
     * LiveData wraps each one in an Event.
     */
    private val _error = MutableLiveData<Resource.Error>()
    override val error: LiveData<Event<Resource.Error>> = _error.mapLives { Event(it) }

    /**
     * Set by the click handlers and by a successful registration; the mapped LiveData wraps each
     * instruction in an Event.
     */
    private val _navigation = MutableLiveData<ViewInstructions>()
    override val navigation: LiveData<Event<ViewInstructions>> =
        _navigation.mapLives { Event(it) }

    /**
     * Starts null and changes only on a successful photo pick; a null avatar at confirm time means
     * registration is sent without an image.
     */
    private val _avatar = MutableLiveData<UriWrapper?>(null)
    override val avatar: LiveData<UriWrapper?> = _avatar

    /**
     * With an existing profile the username starts from the profile value; otherwise it is
     * prefilled from the Firebase display name.
     */
    private val initialUsername = if (initialUserProfile != null) {
        initialUserProfile.username
    } else {
        initialFirebaseUser.displayName.orEmpty()
    }
    private val _username = MutableStateFlow(initialUsername)
    override val username: LiveData<String> = _username.asLiveData()

    /**
     * A stored identifier wins; otherwise the display name is normalized to ASCII and its spaces
     * become underscores, so the default can meet the letters, digits and underscore rule below. A
     * missing display name starts from an empty string, which then fails the length check.
     */
    private val initialIdentifier = initialUserProfile?.identifier
        ?: initialFirebaseUser.displayName.orEmpty().normalizeToAscii().replace(" ", "_")
    private val _identifier = MutableStateFlow(initialIdentifier)
    override val identifier: LiveData<String> = _identifier.asLiveData()

    /**
     * Runs only after 300 ms without a new value, and mapLatest drops a check that is overtaken by
     * newer input. Length is tested before characters, so "ab!" reports too short rather than
     * invalid. "abcd" is too short, a 21-character value is too long, and "john_doe" passes. The
     * regex would accept an empty string, but the length rule rejects it first.
     */
    private val localVerifyIdentifierResult: SharedFlow<Resource<String>> = _identifier
        .debounce(300)
        .mapLatest { identifier ->
            when {
                identifier.length < 5 ->
                    Resource.Failure<String>(
                        null,
                        Resource.Error(ApiErrorType.EDIT_PROFILE_VALIDATOR_IDENTIFIER_TOO_SHORT)
                    )
                identifier.length > 20 ->
                    Resource.Failure<String>(
                        null,
                        Resource.Error(ApiErrorType.EDIT_PROFILE_VALIDATOR_IDENTIFIER_TOO_LONG)
                    )
                !identifier.matches(Regex("^[a-zA-Z0-9_]*$")) ->
                    Resource.Failure<String>(
                        null,
                        Resource.Error(ApiErrorType.EDIT_PROFILE_VALIDATOR_IDENTIFIER_INVALID)
                    )
                else -> Resource.Success(identifier)
            }
        }
        .shareHere(this)

    /**
     * Only locally valid identifiers reach the repository check. Each one emits Loading first, and
     * transformLatest cancels a check still in flight when a newer identifier arrives.
     */
    private val verifyIdentifierResult: Flow<Resource<Unit>> = localVerifyIdentifierResult
        .filterResourceSuccess()
        .transformLatest { success ->
            emit(Resource.Loading(Unit))

            // An existing profile keeping its own identifier counts as valid without asking the
            // repository.
            if (initialUserProfile != null && success.data == initialUserProfile.identifier) {
                emit(Resource.Success(Unit))
                return@transformLatest
            }

            val result = userProfileRepository.verifyIdentifierSus(success.data)
            emit(result.toResource())
        }
    /**
     * Local rule results and remote results feed one state, and the latest emission from either
     * stream decides it.
     */
    private val _identifierVerificationState: Flow<IdentifierVerificationState> =
        merge(localVerifyIdentifierResult.toResourceCompletable(), verifyIdentifierResult)
            .mapLatest { resource ->
                when (resource) {
                    is Resource.Loading -> IdentifierVerificationState.Loading
                    is Resource.Success -> IdentifierVerificationState.Valid
                    is Resource.Failure -> IdentifierVerificationState.Error(resource.error)
                }
            }.shareHere(this)
    override val identifierVerificationState: LiveData<IdentifierVerificationState> =
        _identifierVerificationState.asLiveData()

    /**
     * Starts false; distinctUntilChanged keeps observers from being notified again when the same
     * value is set twice.
     */
    private val _registerAsPublicProfile = MutableLiveData(false)
    override val registerAsPublicProfile: LiveData<Boolean> =
        _registerAsPublicProfile.distinctUntilChanged()

    private val completeRegistrationAction: MutableSharedFlow<RegisterInformation> = MutableSharedFlow()
    /**
     * transformLatest means a new submission cancels one that has not finished. The steps run in
     * order, and each one returns early with a Failure so later steps never run after an error.
     */
    private val completeRegistrationResult: SharedFlow<Resource<Unit>> = completeRegistrationAction
        .transformLatest { registerInformation ->
            emit(Resource.Loading(Unit))
            // The username is checked first, then any stored identifier error, then an empty
            // identifier. For example, username "Al" yields USERNAME_TOO_SHORT even when the
            // identifier is valid.
            val potentialError = when {
                registerInformation.username.length < 3 ->
                    Resource.Error(ApiErrorType.EDIT_PROFILE_VALIDATOR_USERNAME_TOO_SHORT)
                registerInformation.identifierVerificationState is IdentifierVerificationState.Error ->
                    registerInformation.identifierVerificationState.error
                registerInformation.identifier.isEmpty() ->
                    Resource.Error(ApiErrorType.EDIT_PROFILE_VALIDATOR_IDENTIFIER_TOO_SHORT)
                else -> null
            }
            if (potentialError != null) {
                emit(Resource.Failure(Unit, potentialError))
                return@transformLatest
            }

            // The Firebase display name is updated before the backend registration; a failure here
            // stops the pipeline before anything is sent to the repository.
            val updateResult = updateFirebaseProfile(registerInformation.username)
            if (updateResult is ResultKt.Failure) {
                emit(Resource.Failure(Unit, updateResult.error))
                return@transformLatest
            }

            val registerResult = completeRegistration(
                registerInformation.avatar,
                registerInformation.username,
                registerInformation.identifier,
                registerInformation.registerAsPublicProfile
            )
            if (registerResult is ResultKt.Failure) {
                emit(Resource.Failure(Unit, registerResult.error))
                return@transformLatest
            }

            // Runs only after registration has succeeded, so a failure here is reported as a
            // failure even though the registration call itself went through.
            val fetchUserLoginResult = loginCredentialsRepository.fetchAndSaveUserLoginDetailsSus()
            if (fetchUserLoginResult is ResultKt.Failure) {
                emit(Resource.Failure(Unit, fetchUserLoginResult.error))
                return@transformLatest
            }

            emit(Resource.Success(Unit))
        }.shareHere(this)

    /**
     * Property initializers and init blocks run in text order, so this block must stay below
     * completeRegistrationResult, which would otherwise still be null when collected. Success logs
     * analytics and navigates to main; failures become error events.
     */
    init {
        completeRegistrationResult
            .filterResourceSuccess()
            .onEach {
                analyticsHelper.logAnalyticsEvents("Complete_registration", null)
                _navigation.value = ViewInstructions.NavigateToMain
            }.launchIn(viewModelScope)
        completeRegistrationResult
            .filterResourceFailure()
            .onEach { failure -> _error.value = failure.error }
            .launchIn(viewModelScope)
    }

    /**
     * The initial false lets combine emit a button state before the first submission, because
     * combine waits for every source to emit once.
     */
    private val isCompleteRegistrationLoading: Flow<Boolean> = completeRegistrationResult
        .map { it is Resource.Loading }
        .onStart { emit(false) }

    /**
     * Loading wins over everything else. For example, username "Ann" with a Valid identifier gives
     * ENABLED, while an empty username, or an identifier that is still Loading or in Error, gives
     * DISABLED. A username shorter than 3 characters can still enable the button and is rejected
     * later by the pipeline.
     */
    private val _confirmButtonState: Flow<ConfirmButtonState> = combine(
        _username,
        _identifierVerificationState,
        isCompleteRegistrationLoading
    ) { username, identifierVerificationState, isLoading ->
        when {
            isLoading -> ConfirmButtonState.LOADING
            username.isNotEmpty() && identifierVerificationState == IdentifierVerificationState.Valid -> ConfirmButtonState.ENABLED
            else -> ConfirmButtonState.DISABLED
        }
    }
    override val confirmButtonState: LiveData<ConfirmButtonState> =
        _confirmButtonState.asLiveData()

    override fun backClicked() {
        _navigation.value = ViewInstructions.NavigateBack
    }

    override fun avatarClicked() {
        _navigation.value = ViewInstructions.LaunchPhotoPicker
    }

    override fun galleryPickerClicked() {
        _navigation.value = ViewInstructions.LaunchGallery
    }

    override fun cameraPickerClicked() {
        _navigation.value = ViewInstructions.LaunchCamera
    }

    override fun photoSelectionPickerSucceeded(newAvatar: UriWrapper) {
        _avatar.value = newAvatar
    }

    override fun photoSelectionPickerCanceled() {
        // No-op
    }

    override fun photoSelectionPickerFailed(ex: Exception) {
        _error.value = Resource.Error(ex)
    }

    override fun usernameInputChanged(input: String) {
        _username.value = input
    }

    override fun identifierInputChanged(input: String) {
        launch { _identifier.value = input }
    }

    override fun registerAsPublicProfileChanged(registerAsPublicProfile: Boolean) {
        _registerAsPublicProfile.value = registerAsPublicProfile
    }

    /**
     * A click is ignored unless the button is ENABLED and the identifier is not mid-check. A null
     * verification state also drops the click through the elvis return below.
     */
    override fun confirmButtonClicked() {
        launch {
            if (confirmButtonState.value != ConfirmButtonState.ENABLED) return@launch
            if (identifierVerificationState.value == IdentifierVerificationState.Loading) return@launch

            completeRegistrationAction.emit(
                RegisterInformation(
                    avatar = avatar.value,
                    username = username.value ?: "",
                    identifier = identifier.value ?: "",
                    identifierVerificationState = identifierVerificationState.value ?: return@launch,
                    registerAsPublicProfile = registerAsPublicProfile.value ?: false
                )
            )
        }
    }

    /**
     * Skips Firebase entirely when the display name already equals the username. Otherwise it
     * updates the profile and then forces a token refresh with getIdToken(true). An exception from
     * either step becomes a Failure carrying that exception.
     */
    private suspend fun updateFirebaseProfile(username: String): ResultKt<Unit> {
        if (initialFirebaseUser.displayName == username) {
            return ResultKt.Success(Unit)
        }

        val profileUpdate = UserProfileChangeRequest.Builder()
            .setDisplayName(username)
            .build()
        try {
            initialFirebaseUser.updateProfile(profileUpdate).await()
        } catch (ex: Exception) {
            return ResultKt.Failure(error = Resource.Error(ex))
        }

        try {
            initialFirebaseUser.getIdToken(true).await()
        } catch (ex: Exception) {
            return ResultKt.Failure(error = Resource.Error(ex))
        }
        return ResultKt.Success(Unit)
    }

    /**
     * With no avatar, the repository is called with a null image. Otherwise the avatar is first
     * turned into a bitmap through Glide, and if that conversion fails its Failure is returned
     * without calling the repository.
     */
    private suspend fun completeRegistration(
        avatar: UriWrapper?,
        username: String,
        identifier: String,
        registerAsPublicProfile: Boolean
    ): ResultKt<Unit> {
        val fileResult = avatar?.uriToBitmap(glideRequestManager)
        return when (fileResult) {
            null -> userProfileRepository.completeRegistration(
                username,
                identifier,
                null,
                registerAsPublicProfile
            )
            is ResultKt.Success -> userProfileRepository.completeRegistration(
                username,
                identifier,
                fileResult.value,
                registerAsPublicProfile
            )
            is ResultKt.Failure -> fileResult
        }
    }

    /**
     * Hands its six dependencies unchanged to the view model constructor.
     */
    class Factory(
        private val initialUserProfile: UserProfile?,
        private val initialFirebaseUser: FirebaseUser,
        private val userProfileRepository: UserProfileRepository,
        private val loginCredentialsRepository: LoginCredentialsRepository,
        private val glideRequestManager: RequestManager,
        private val analyticsHelper: AnalyticsHelper
    ) : ViewModelProvider.Factory {

        /**
         * Builds the view model from the factory's fields and casts it to the requested type T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = CompleteRegisterInformationViewModel(
            initialUserProfile,
            initialFirebaseUser,
            userProfileRepository,
            loginCredentialsRepository,
            glideRequestManager,
            analyticsHelper
        ) as T
    }

    /**
     * Snapshot of the form taken at click time, so edits made while a submission is in flight do
     * not change the values being sent.
     */
    private data class RegisterInformation(
        val avatar: UriWrapper?,
        val username: String,
        val identifier: String,
        val identifierVerificationState: IdentifierVerificationState,
        val registerAsPublicProfile: Boolean
    )
}
