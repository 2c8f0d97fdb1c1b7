/*
 * Drives a screen for editing the username, identifier and partner category of a verified profile,
 * built from chained LiveData. A profile stream seeded with initialUserProfile feeds every view
 * state. Each field shows a pending profile change first, then the user's input, then the stored
 * value. Identifier input is debounced and checked locally for length and characters, and only
 * then through userProfileRepository.verifyIdentifier. User actions write into MutableLiveData
 * inputs, and sendClicked posts a ChangeFieldsRequest whose repository result drives the loading
 * flag, the send button and the error events.
 */
package com.rentetor.rentetor.ui.edit_profile.verified_profile_changes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.snakydesign.livedataextensions.Lives
import com.rentetor.rentetor.core.CombineResult
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.UserProfileRepository
import com.rentetor.rentetor.domain.model.PartnerType
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.extensions.debounce
import com.rentetor.rentetor.extensions.filterFailure
import com.rentetor.rentetor.extensions.filterSuccess
import com.rentetor.rentetor.extensions.startWithPreEmission
import com.rentetor.rentetor.extensions.toCompletable
import com.rentetor.rentetor.extensions.toOptional
import com.rentetor.rentetor.network.ApiErrorType

class VerifiedProfileChangesViewModel(
    initialUserProfile: UserProfile,
    userProfileRepository: UserProfileRepository
) : ViewModel(),
    VerifiedProfileChangesContract.ViewModel {
    /**
     * Seeded with initialUserProfile so contentState and the field streams have a profile before
     * the repository answers. Later emissions whose data is null are dropped by mapNotNull,
     * leaving the last profile in place.
     */
    private val userProfileData = Lives.startWith(
        Lives.mapNotNull(
            userProfileRepository.loadUserProfile(
                true,
                FetchStrategy.IF_LOCAL_IS_NULL
            )
        ) { it.data },
        initialUserProfile
    )
    /**
     * Both are MediatorLiveData so other streams can be attached as sources: error is fed in init,
     * and the click handlers set navigation directly.
     */
    private val _error = MediatorLiveData<Event<Resource.Error>>()
    override val error: LiveData<Event<Resource.Error>> = _error
    private val _navigation = MediatorLiveData<Event<VerifiedProfileChangesContract.ViewInstructions>>()
    override val navigation: LiveData<Event<VerifiedProfileChangesContract.ViewInstructions>> = _navigation
    override val contentState = Lives.mapLives(userProfileData) { userProfile ->
        when {
            // Checked first, so a profile with both a pending verification and pending changes
            // reports HAS_PENDING_VERIFICATION.
            userProfile.hasPendingVerification -> VerifiedProfileChangesContract.ViewState.ContentState.HAS_PENDING_VERIFICATION
            userProfile.pendingProfileChanges != null -> VerifiedProfileChangesContract.ViewState.ContentState.HAS_PENDING_PROFILE_CHANGES
            else -> VerifiedProfileChangesContract.ViewState.ContentState.NO_PENDING_PROFILE_CHANGES
        }
    }
    private val _username = MutableLiveData<String>()
    /**
     * Picks the displayed username by priority: a pending change, then typed input, then the
     * stored value. With stored "anna", typing "bob" shows "bob", but if a pending change holds
     * "carl" the field stays "carl" whatever is typed.
     */
    override val username = Lives.combineLatest(
        _username.startWithPreEmission(),
        Lives.mapLives(userProfileData) { it.username },
        Lives.mapLives(userProfileData) { it.pendingProfileChanges?.username }.toOptional()
    ) { change, data, pendingProfileChanges ->
        when {
            pendingProfileChanges.orNull() != null -> pendingProfileChanges.orNull()!!
            // While change is ToBeEmitted nothing has been typed yet, so the cast to Emission is
            // reached only after an input arrived.
            change !is CombineResult.ToBeEmitted -> (change as CombineResult.Emission).data
            else -> data
        }
    }
    private val _identifier = MutableLiveData<String>()
    /**
     * Same priority as username, applied to the identifier.
     */
    override val identifier = Lives.combineLatest(
        _identifier.startWithPreEmission(),
        Lives.mapLives(userProfileData) { it.identifier },
        Lives.mapLives(userProfileData) { it.pendingProfileChanges?.identifier }.toOptional()
    ) { change, data, pendingProfileChanges ->
        when {
            pendingProfileChanges.orNull() != null -> pendingProfileChanges.orNull()!!
            change !is CombineResult.ToBeEmitted -> (change as CombineResult.Emission).data
            else -> data
        }
    }
    /**
     * Input that passes the filter is validated in order, length first and then characters, so
     * "a-b" reports TOO_SHORT rather than INVALID.
     */
    private val localVerifyIdentifierResult: LiveData<Resource<String>> = Lives.mapLives(
        MediatorLiveData<String>().apply {
            // Debounce text field input on change
            val debouncedIdentifier = Lives.distinctUntilChangedLives(_identifier).debounce(300L)
            // Skip verification when the input equals the current identifier
            addSource(debouncedIdentifier) { identifier ->
                if (identifier != userProfileData.value?.identifier) value = identifier
            }
        }
    ) { input ->
        when {
            input.length < 5 -> Resource.Failure(
                null,
                Resource.Error(ApiErrorType.EDIT_PROFILE_VALIDATOR_IDENTIFIER_TOO_SHORT)
            )
            input.length > 20 -> Resource.Failure(
                null,
                Resource.Error(ApiErrorType.EDIT_PROFILE_VALIDATOR_IDENTIFIER_TOO_LONG)
            )
            // Allows only ASCII letters, digits and underscore, so "anna-1" (6 chars) fails here.
            // The * would accept an empty string, but the length checks have already rejected it.
            !input.matches("^[a-zA-Z0-9_]*\$".toRegex()) -> Resource.Failure(
                null,
                Resource.Error(ApiErrorType.EDIT_PROFILE_VALIDATOR_IDENTIFIER_INVALID)
            )
            else -> Resource.Success(input)
        }
    }
    /**
     * Only locally valid identifiers reach the repository. switchMap drops the previous call's
     * source when a newer valid input arrives, so a late reply for an old input is not forwarded.
     */
    private val verifyIdentifierResult = Lives.switchMapLives(localVerifyIdentifierResult.filterSuccess()) { resource ->
        userProfileRepository.verifyIdentifier(resource.data)
    }
    /**
     * Maps the local validation and the repository check into one state: Loading, Valid, or Error
     * carrying the failure's error.
     */
    override val identifierVerificationState = Lives.mapLives(
        Lives.merge(localVerifyIdentifierResult.toCompletable(), verifyIdentifierResult)
    ) { resource ->
        when (resource) {
            is Resource.Loading -> VerifiedProfileChangesContract.ViewState.IdentifierVerificationState.Loading
            is Resource.Success -> VerifiedProfileChangesContract.ViewState.IdentifierVerificationState.Valid
            is Resource.Failure -> VerifiedProfileChangesContract.ViewState.IdentifierVerificationState.Error(resource.error)
        }
    }
    private val _category = MutableLiveData<PartnerType>()
    /**
     * mapNotNull keeps category empty until a pending change, a selection or a stored partner type
     * exists; sendClicked returns early in that case.
     */
    override val category = Lives.mapNotNull(Lives.combineLatest(
        _category.startWithPreEmission(),
        Lives.mapLives(userProfileData) { it.partnerData?.typeValue }.toOptional(),
        Lives.mapLives(userProfileData) { it.pendingProfileChanges?.partnerType }.toOptional()
    ) { change, data, pendingProfileChanges ->
        when {
            pendingProfileChanges.orNull() != null -> pendingProfileChanges.orNull()!!
            change !is CombineResult.ToBeEmitted -> (change as CombineResult.Emission).data
            else -> data.orNull()
        }
    }) { it }
    /**
     * True when any field has been edited to a value that differs from the stored profile. Typing
     * the stored username back, such as "anna" over "anna", counts as unchanged, and fields not
     * yet edited never count.
     */
    private val haveFieldsChanged = Lives.combineLatest(
        userProfileData,
        _username.startWithPreEmission(),
        _identifier.startWithPreEmission(),
        _category.startWithPreEmission()
    ) { userProfile, username, identifier, category ->
        val isUsernameChanged = username is CombineResult.Emission
        val isIdentifierChanged = identifier is CombineResult.Emission
        val isCategoryChanged = category is CombineResult.Emission
        when {
            isUsernameChanged && userProfile.username != username.orNull() -> true
            isIdentifierChanged && userProfile.identifier != identifier.orNull() -> true
            isCategoryChanged && userProfile.partnerData?.typeValue != category.orNull() -> true
            else -> false
        }
    }
    private val changeFieldsAction = MutableLiveData<ChangeFieldsRequest>()
    /**
     * Each request replaces the previous repository source, so only the latest submission drives
     * loading and errors.
     */
    private val changeFieldsResult = Lives.switchMapLives(changeFieldsAction) { params ->
        userProfileRepository.changeVerifiedProfile(params.username, params.identifier, params.category)
    }
    /**
     * Starts with false so isSendButtonVisible can combine before any request has been made.
     */
    override val isProfileChangesLoading = Lives.startWith(Lives.mapLives(changeFieldsResult) { it is Resource.Loading }, false)
    /**
     * Shown only while the profile has no pending changes or verification and no submission is
     * running.
     */
    private val isSendButtonVisible = Lives.combineLatest(
        contentState, isProfileChangesLoading
    ) { contentState, isProfileChangesLoading ->
        contentState == VerifiedProfileChangesContract.ViewState.ContentState.NO_PENDING_PROFILE_CHANGES && !isProfileChangesLoading
    }
    /**
     * Only Error blocks the button, and only while the identifier input differs from the stored
     * one. Loading and no result yet leave it enabled, so sendClicked
     * re-checks the result.
     */
    private val isSendButtonEnabled: LiveData<Boolean> = Lives.combineLatest(
        haveFieldsChanged,
        identifierVerificationState.startWithPreEmission()
    ) { haveFieldsChanged, identifierVerificationState ->
        haveFieldsChanged && (identifierVerificationState.orNull() !is VerifiedProfileChangesContract.ViewState.IdentifierVerificationState.Error ||
            _identifier.value == userProfileData.value?.identifier)
    }
    /**
     * HIDDEN takes precedence; the enabled flag only chooses between ENABLED and DISABLED for a
     * visible button.
     */
    override val sendButtonState = Lives.combineLatest(
        isSendButtonVisible, isSendButtonEnabled
    ) { isSendButtonVisible, isSendButtonEnabled ->
        when {
            !isSendButtonVisible -> VerifiedProfileChangesContract.ViewState.SendButtonState.HIDDEN
            isSendButtonEnabled -> VerifiedProfileChangesContract.ViewState.SendButtonState.ENABLED
            else -> VerifiedProfileChangesContract.ViewState.SendButtonState.DISABLED
        }
    }

    override fun cancelClicked() {
        _navigation.value = Event(VerifiedProfileChangesContract.ViewInstructions.Close)
    }

    override fun usernameInputChanged(input: String) {
        _username.value = input
    }

    override fun identifierInputChanged(input: String) {
        _identifier.value = input
    }

    override fun categoryClicked() {
        // The category menu is offered only when the profile has nothing pending, which matches
        // when the send button is visible.
        if (contentState.value != VerifiedProfileChangesContract.ViewState.ContentState.NO_PENDING_PROFILE_CHANGES) return
        _navigation.value = Event(VerifiedProfileChangesContract.ViewInstructions.ShowCategoryPopUpMenu)
    }

    override fun categoryChanged(category: PartnerType) {
        _category.value = category
    }

    override fun sendClicked() {
        // Ignores repeated taps while a submission is loading.
        if (isProfileChangesLoading.value == true) return
        // A changed identifier must have been confirmed Valid. With stored "anna_1", input
        // "anna_2" and a Loading or Error state, nothing is sent. An unchanged identifier skips
        // this check.
        if (identifier.value != userProfileData.value?.identifier &&
            identifierVerificationState.value !is VerifiedProfileChangesContract.ViewState.IdentifierVerificationState.Valid
        ) {
            return
        }
        // Nothing is sent while no category is known. The !! assertions throw if username or
        // identifier has not produced a value yet.
        val selectedCategory = category.value ?: return
        // Setting the action starts changeFieldsResult's repository call through switchMap.
        changeFieldsAction.value = ChangeFieldsRequest(username.value!!, identifier.value!!, selectedCategory)
    }

    init {
        // Wraps each failed submission's error in an Event on error; loading and success results
        // are filtered out.
        _error.addSource(
            Lives.merge(changeFieldsResult.filterFailure())
        ) { error -> _error.value = Event(error.error) }
    }

    /**
     * Bundles the three values read at send time so the switchMap receives them together.
     */
    private class ChangeFieldsRequest(val username: String, val identifier: String, val category: PartnerType)

    /**
     * Supplies the profile and repository to the constructor, which NewInstanceFactory's
     * no-argument instantiation cannot do.
     */
    class Factory(
        private val initialUserProfile: UserProfile,
        private val userProfileRepository: UserProfileRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is ignored, so the cast holds only when VerifiedProfileChangesViewModel or a
         * supertype is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return VerifiedProfileChangesViewModel(initialUserProfile, userProfileRepository) as T
        }
    }
}
