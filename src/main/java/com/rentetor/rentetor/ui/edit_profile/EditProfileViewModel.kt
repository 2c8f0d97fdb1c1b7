/*
 * Drives an edit-profile form. It merges the user's typed values with a profile loaded from
 * UserProfileRepository, checks the input, and sends a SetUserProfile through an action object.
 * View events come in through the override methods, which write into private input LiveData or
 * emit navigation and error events. Derived LiveData properties recombine those inputs with
 * refreshUserProfileData. The init block routes the results of the refresh, confirm and
 * email-verification calls into the shared _error and _navigation mediators. Async work is started
 * by assigning to action LiveData, and switchMapLives starts the matching repository or use case
 * call.
 */
package com.rentetor.rentetor.ui.edit_profile

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.auth.FirebaseUser
import com.snakydesign.livedataextensions.combineLatest
import com.snakydesign.livedataextensions.distinctUntilChangedLives
import com.snakydesign.livedataextensions.liveDataOf
import com.snakydesign.livedataextensions.mapLives
import com.snakydesign.livedataextensions.mapNotNull
import com.snakydesign.livedataextensions.merge
import com.snakydesign.livedataextensions.startWith
import com.snakydesign.livedataextensions.switchMapLives
import com.rentetor.rentetor.core.ActionWithResult
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.SendEmailVerificationUseCase
import com.rentetor.rentetor.data.UserProfileRepository
import com.rentetor.rentetor.domain.model.Country
import com.rentetor.rentetor.domain.model.PartnerType
import com.rentetor.rentetor.domain.model.UriWrapper
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.domain.model.UserValidationStatus
import com.rentetor.rentetor.extensions.debounce
import com.rentetor.rentetor.extensions.filterFailure
import com.rentetor.rentetor.extensions.filterSuccess
import com.rentetor.rentetor.extensions.startWithPreEmission
import com.rentetor.rentetor.extensions.toCompletable
import com.rentetor.rentetor.network.ApiErrorType
import com.rentetor.rentetor.utils.CountryUtils
import com.rentetor.rentetor.utils.NumberUtils
import com.rentetor.rentetor.utils.ValidationUtils
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

/**
 * Backs the edit-profile screen. Each shown field is the user's edit if there is one, otherwise
 * the value from the loaded profile. Property initializers run in textual order, so the init block
 * and anything reading email or phone must stay below the properties they use.
 */
class EditProfileViewModel(
    internal val userProfileRepository: UserProfileRepository,
    private val sendEmailVerificationUseCase: SendEmailVerificationUseCase,
    private val firebaseUser: FirebaseUser,
    private val validationUtils: ValidationUtils,
    private val countryUtils: CountryUtils,
    private val numberUtils: NumberUtils,
    private val initialPhoneCountry: Country,
    private val glideRequestManager: RequestManager
) : ViewModel(), EditProfileContract.ViewModel {

    /**
     * Exposes the private mediators read-only, so only this class can emit errors and navigation
     * instructions.
     */
    override val error: LiveData<Event<Resource.Error>> get() = _error
    override val navigation: LiveData<Event<EditProfileContract.ViewInstructions>> get() = _navigation
    override val isVerifyPhoneNumberLoading: LiveData<Boolean> get() = _isVerifyPhoneNumberLoading

    /**
     * Needs a loaded profile: before refreshUserProfileData has a value, the !! throws instead of
     * opening the bottom sheet.
     */
    override fun verifiedUsernameClicked() {
        _navigation.value = Event(EditProfileContract.ViewInstructions.ShowVerifiedProfileChangesBottomSheet(refreshUserProfileData.value!!))
    }

    override fun verifiedIdentifierClicked() {
        _navigation.value = Event(EditProfileContract.ViewInstructions.ShowVerifiedProfileChangesBottomSheet(refreshUserProfileData.value!!))
    }

    override fun usernameBeingEditedChanged(input: String) {
        // Input equal to the saved username does not mark the form changed, but the input is
        // still stored.
        if (refreshUserProfileData.value?.username != input) _isEditProfileInformationChanged.value = true
        usernameInput.value = input
    }

    override fun identifierBeingEditedChanged(input: String) {
        // Writing identifierInput also feeds the debounced identifier-verification pipeline
        // declared further down.
        if (refreshUserProfileData.value?.identifier != input) _isEditProfileInformationChanged.value = true
        identifierInput.value = input
    }

    override fun countryInputClicked() {
        _navigation.value = Event(EditProfileContract.ViewInstructions.ShowSelectCountryForCountryField)
    }

    override fun bioBeingEditedChanged(input: String) {
        if (refreshUserProfileData.value?.bio != input) _isEditProfileInformationChanged.value = true
        bioInput.value = input
    }

    override fun emailBeingEditedChanged(input: String) {
        // The stored email also feeds isShowingEmailVerifyButtonAndLabel through the email
        // property.
        if (refreshUserProfileData.value?.email != input) _isEditProfileInformationChanged.value = true
        emailInput.value = input
    }

    override fun phoneBeingEditedChanged(input: String) {
        // Compares the raw input, which may still carry a country prefix, with the saved phone.
        if (refreshUserProfileData.value?.phone != input) _isEditProfileInformationChanged.value = true

        // Only input longer than 5 characters is matched against a country: "12345" is never
        // looked up, but "123456" is.
        val country = if (input.length > 5) countryUtils.findCountry(input) else null
        if (country != null) {
            // When a country matches, the field keeps only the national part and the phone country
            // picker switches to the detected country.
            val prefixEliminatedNumber = numberUtils.removeCountryPrefix(input, country)
            phoneInput.value = prefixEliminatedNumber
            selectedPhoneCountryInput.value = country
        } else {
            phoneInput.value = input
        }
    }

    override fun birthdateClicked() {
        // Opens the picker at the current birthdate, or at today's date (LocalDate()) when there
        // is none.
        val birthdate = birthdate.value ?: LocalDate()
        _navigation.value = Event(EditProfileContract.ViewInstructions.LaunchDatePicker(birthdate))
    }

    override fun confirmButtonClicked() {
        // Ignores repeated taps while a save is in progress.
        if (isSetUserProfileLoading.value == true) return

        // These are the combined values (the user's edit or the saved value), read once so every
        // check sees the same snapshot.
        val username = username.value
        val email = email.value
        val category = selectedCategory.value
        val identifier = identifier.value
        val identifierVerificationState = identifierVerificationState.value

        // Checks run in a fixed order and stop at the first failure: username length, async
        // identifier state, empty identifier, then email. For example, username "ab" reports too
        // short, and nothing is sent.
        if (username == null || username.length < 3) {
            _error.value = Event(Resource.Error(ApiErrorType.EDIT_PROFILE_VALIDATOR_USERNAME_TOO_SHORT))
            return
        }

        if (identifierVerificationState is EditProfileContract.ViewState.IdentifierVerificationState.Error) {
            _error.value = Event(identifierVerificationState.error)
            return
        }

        if (identifier.isNullOrEmpty()) {
            _error.value = Event(Resource.Error(ApiErrorType.EDIT_PROFILE_VALIDATOR_IDENTIFIER_TOO_SHORT))
            return
        }

        // Email is optional here: null or blank passes, and only a non-blank value must be valid.
        if (!email.isNullOrBlank() && !validationUtils.isEmailValid(email)) {
            _error.value = Event(Resource.Error(ApiErrorType.EDIT_PROFILE_EMAIL_EMPTY_OR_INVALID))
            return
        }

        // The action's result drives isSetUserProfileLoading, the error mediator in init, and
        // NavigateBack on success.
        confirmInformationsAction.call(
            SetUserProfile(
                username = username,
                identifier = identifier,
                country = country.value,
                bio = bio.value,
                email = email,
                phone = firebaseUser.phoneNumber,
                birthdate = birthdate.value,
                avatar = draftAvatar.value,
                background = draftBackground.value,
                partnerType = category
            )
        )
    }

    override fun selectCountryClicked() {
        _navigation.value = Event(EditProfileContract.ViewInstructions.ShowSelectCountryForPhoneField)
    }

    override fun backClicked() {
        // Only an explicit false skips the prompt; the flag starts false and becomes true after
        // any edit.
        if (_isEditProfileInformationChanged.value == false) {
            _navigation.value = Event(EditProfileContract.ViewInstructions.NavigateBack)
        } else {
            _navigation.value = Event(EditProfileContract.ViewInstructions.ShowEditProfileDiscardChangesPopUp)
        }
    }

    override fun discardChangesConfirmed() {
        _navigation.value = Event(EditProfileContract.ViewInstructions.NavigateBack)
    }

    override fun verifyEmailButtonClicked() {
        // Prevents a second verification request while one is loading.
        if (isSendEmailVerificationLoading.value == true) return

        val email = this.email.value
        val username = this.username.value

        if (username == null || username.length < 3) {
            _error.value = Event(Resource.Error(ApiErrorType.EDIT_PROFILE_VALIDATOR_USERNAME_TOO_SHORT))
            return
        }

        // Unlike confirmButtonClicked, this check requires a non-blank, valid email.
        if (email.isNullOrBlank() || !validationUtils.isEmailValid(email)) {
            _error.value = Event(Resource.Error(ApiErrorType.EDIT_PROFILE_EMAIL_EMPTY_OR_INVALID))
            return
        }

        // Sends only for UNVERIFIED or PHONE_VERIFIED profiles; any other status, or no loaded
        // profile, does nothing. Setting the action value starts sendEmailVerificationResult
        // through switchMapLives.
        when (this.refreshUserProfileData.value?.validationStatus) {
            UserValidationStatus.UNVERIFIED -> {
                sendEmailVerificationAction.value = email to username
            }
            UserValidationStatus.PHONE_VERIFIED -> {
                sendEmailVerificationAction.value = email to username
            }
            else -> {
            }
        }
    }

    override fun verifyPhoneButtonClicked() {
        // Without a phone the call returns quietly; the !! on the next line relies on
        // selectedPhoneCountry already holding a country.
        val phone = this.phone.value ?: return
        val selectedCountry = this.selectedPhoneCountry.value!!
        // The prefix string is joined to the national number with no separator.
        val phoneWithPrefix = selectedCountry.prefix + phone
        // The SMS dialog opens only for UNVERIFIED or EMAIL_VERIFIED profiles; other statuses do
        // nothing.
        when (this.refreshUserProfileData.value?.validationStatus) {
            UserValidationStatus.UNVERIFIED -> {
                _navigation.value = Event(EditProfileContract.ViewInstructions.OpenSmsVerificationDialog(phoneWithPrefix, firebaseUser))
            }
            UserValidationStatus.EMAIL_VERIFIED -> {
                _navigation.value = Event(EditProfileContract.ViewInstructions.OpenSmsVerificationDialog(phoneWithPrefix, firebaseUser))
            }
            else -> {
            }
        }
    }

    override fun selectedPhoneCountryChanged(country: Country) {
        // Compares with the phone country now shown, not the saved profile, so picking the same
        // country again changes nothing.
        if (selectedPhoneCountry.value == country) return
        _isEditProfileInformationChanged.value = true
        selectedPhoneCountryInput.value = country
    }

    override fun selectedCountryChanged(country: Country) {
        // Unlike the phone country, this compares with the saved profile's country.
        if (refreshUserProfileData.value?.country == country) return
        _isEditProfileInformationChanged.value = true
        selectedCountryInput.value = country
    }

    override fun draftAvatarChanged(newAvatar: UriWrapper) {
        // Any picked image marks the form changed, even if it matches the current one.
        _isEditProfileInformationChanged.value = true
        draftAvatar.value = newAvatar
    }

    override fun draftBackgroundChanged(newBackground: UriWrapper) {
        _isEditProfileInformationChanged.value = true
        draftBackground.value = newBackground
    }

    override fun avatarClicked() {
        _navigation.value = Event(EditProfileContract.ViewInstructions.LaunchPhotoPickerForAvatar)
    }

    override fun backgroundClicked() {
        _navigation.value = Event(EditProfileContract.ViewInstructions.LaunchPhotoPickerForBackground)
    }

    override fun galeryPickerChoosed(isBackground: Boolean) {
        // isBackground is passed through unchanged, so the picker result can later reach
        // draftAvatarChanged or draftBackgroundChanged.
        _navigation.value = Event(EditProfileContract.ViewInstructions.LaunchGaleryPicker(isBackground))
    }

    override fun photoSelectionPickerCanceled() {
        // Nothing to do
    }

    override fun photoSelectionPickerFailed(ex: Exception) {
        // Picker exceptions reach the same error stream as network failures.
        _error.value = Event(Resource.Error(ex))
    }

    override fun photoPickerChoosed(isBackground: Boolean) {
        _navigation.value = Event(EditProfileContract.ViewInstructions.LaunchPhotoPicker(isBackground))
    }

    override fun birthdateChanged(date: LocalDate) {
        // The saved birthdate is in seconds: it is turned into milliseconds and read as a UTC
        // date. For example, 86400 gives 86,400,000 ms, which is 1970-01-02. A missing birthdate
        // becomes 0, which is 1970-01-01, so picking that date does not mark a change.
        if (LocalDate(((refreshUserProfileData.value?.birthdate ?: 0L) * 1000), DateTimeZone.UTC) != date) {
            _isEditProfileInformationChanged.value = true
        }

        birthdateInput.value = date
    }

    override fun categoryClicked() {
        // Verified profiles get the explanation sheet instead of the category menu; the !! needs a
        // loaded profile.
        if (isVerifyFieldsLocked.value == true) {
            _navigation.value = Event(EditProfileContract.ViewInstructions.ShowVerifiedProfileChangesBottomSheet(refreshUserProfileData.value!!))
        } else {
            _navigation.value = Event(EditProfileContract.ViewInstructions.ShowCategoryPopUpMenu)
        }
    }

    override fun smsVerificationSuccess() {
        // LiveData does not drop equal values, so setting Unit again makes switchMapLives reload
        // the profile with the new verification status.
        refreshUserProfileAction.value = Unit
    }

    override fun changeSelectedCategory(partnerType: PartnerType) {
        // Always marks a change, even when the saved category is picked again.
        _isEditProfileInformationChanged.value = true
        _selectedCategory.value = partnerType
    }

    // Actions

    private val confirmInformationsAction = ActionWithResult(ConfirmInformationsAction(this))

    /**
     * Each new pair triggers a new use case call; switchMapLives stops listening to the previous
     * call's LiveData.
     */
    private val sendEmailVerificationAction = MutableLiveData<Pair<String, String>>()
    private val sendEmailVerificationResult: LiveData<Resource<Unit>> = sendEmailVerificationAction.switchMapLives { sendEmailVerificationUseCase.run(it.first) }

    /**
     * Starts holding Unit, so the first observer of the result chain triggers the initial profile
     * load.
     */
    private val refreshUserProfileAction = MutableLiveData(Unit)
    private val refreshUserProfileResult: LiveData<Resource<UserProfile?>> = refreshUserProfileAction.switchMapLives { userProfileRepository.loadUserProfile(true, FetchStrategy.ALWAYS) }
    /**
     * mapNotNull drops resources with no data, so loading or failed refreshes leave every field on
     * the last loaded profile.
     */
    internal val refreshUserProfileData: LiveData<UserProfile> = refreshUserProfileResult.mapNotNull { it?.data }

    /**
     * Fed both by the init block sources and by direct assignments in the click handlers.
     */
    private val _error = MediatorLiveData<Event<Resource.Error>>()

    private val _navigation = MediatorLiveData<Event<EditProfileContract.ViewInstructions>>()

    // Identifier Verification
    private val identifierInput = MediatorLiveData<String>()
    /**
     * Input is de-duplicated and debounced (300) before checking. Values equal to the saved
     * identifier are dropped, so going back to the saved identifier emits nothing new and the last
     * state stays.
     */
    private val localVerifyIdentifierResult: LiveData<Resource<String>> = identifierInput
            .distinctUntilChangedLives()
            .debounce(300)
            .let { debouncedInput ->
                MediatorLiveData<String>().apply {
                    // Only identifiers that differ from the saved one go on to verification
                    addSource(debouncedInput) {
                        // The saved identifier is read when each debounced value arrives, not when
                        // the chain is built.
                        if (it != refreshUserProfileData.value?.identifier) {
                            value = it
                        }
                    }
                }
            }.mapLives(LocalVerifyIdentifierResultMapper)

    /**
     * Only locally valid identifiers reach the server; switchMapLives drops the pending check when
     * a newer identifier arrives.
     */
    private val verifyIdentifierResult: LiveData<Resource<Unit>> = localVerifyIdentifierResult
        .filterSuccess()
        .switchMapLives {
            // it.data is the identifier string passed on by LocalVerifyIdentifierResultMapper.
            userProfileRepository.verifyIdentifier(it.data)
        }

    /**
     * confirmButtonClicked reads this value, so the empty check uses whatever IdentifierCombiner
     * picks from the edit and the saved identifier.
     */
    override val identifier: LiveData<String> = combineLatest(identifierInput.startWithPreEmission(), refreshUserProfileData.mapLives(IdentifierSelector).startWithPreEmission(), IdentifierCombiner)

    /**
     * A local failure shows as an error, a remote check in flight as loading.
     */
    override val identifierVerificationState: LiveData<EditProfileContract.ViewState.IdentifierVerificationState> = localVerifyIdentifierResult.toCompletable().merge(verifyIdentifierResult).mapLives(IdentifierVerificationStateMapper)

    // Username
    private val usernameInput = MediatorLiveData<String>()
    /**
     * Read by both confirmButtonClicked and verifyEmailButtonClicked, which require at least 3
     * characters.
     */
    override val username: LiveData<String> = combineLatest(usernameInput.startWithPreEmission(), refreshUserProfileData.mapLives { it.username }.startWithPreEmission(), UsernameCombiner)

    // Country
    private val selectedCountryInput = MediatorLiveData<Country?>()
    override val country: LiveData<Country?> = combineLatest(selectedCountryInput.startWithPreEmission(), refreshUserProfileData.mapLives(CountrySelector).startWithPreEmission(), CountryCombiner)

    // Bio
    private val bioInput = MediatorLiveData<String?>()
    override val bio: LiveData<String?> = combineLatest(bioInput.startWithPreEmission(), refreshUserProfileData.mapLives(BioSelector).startWithPreEmission(), BioCombiner)

    // Email
    private val emailInput = MediatorLiveData<String?>()
    override val email: LiveData<String?> = combineLatest(emailInput.startWithPreEmission(), refreshUserProfileData.mapLives(EmailSelector).startWithPreEmission(), EmailCombiner)

    // Phone
    private val phoneInput = MediatorLiveData<String?>()
    /**
     * Holds the number without its country prefix when phoneBeingEditedChanged detected a country;
     * verifyPhoneButtonClicked adds the prefix back.
     */
    override val phone: LiveData<String?> = combineLatest(phoneInput.startWithPreEmission(), refreshUserProfileData.mapLives(PhoneSelector).startWithPreEmission(), PhoneCombiner)

    // Birthdate
    private val birthdateInput = MediatorLiveData<LocalDate?>()
    /**
     * A null result makes birthdateClicked fall back to today.
     */
    override val birthdate: LiveData<LocalDate?> = combineLatest(birthdateInput.startWithPreEmission(), refreshUserProfileData.mapLives(BirthdateSelector).startWithPreEmission(), BirthdateCombiner)

    override val isShowingEmailVerifiedBadge: LiveData<Boolean> = refreshUserProfileData.mapLives(EmailVerifiedBadgeChecker)
    override val isShowingPhoneVerifiedBadge: LiveData<Boolean> = refreshUserProfileData.mapLives(PhoneVerifiedBadgeChecker)
    /**
     * Recomputed whenever the profile status or the current email changes, so typing an email can
     * show or hide the button.
     */
    override val isShowingEmailVerifyButtonAndLabel: LiveData<Boolean> = combineLatest(refreshUserProfileData.mapLives(EmailVerifyButtonAndLabelSelector).startWithPreEmission(), this.email.startWithPreEmission(), EmailVerifyButtonAndLabelCombiner)

    override val isShowingPhoneVerifyButtonAndLabel: LiveData<Boolean> = combineLatest(refreshUserProfileData.mapLives(PhoneVerifyButtonAndLabelSelector).startWithPreEmission(), this.phone.startWithPreEmission(), PhoneVerifyButtonAndLabelCombiner)

    private val selectedPhoneCountryInput = MediatorLiveData<Country>()
    /**
     * Two paths set the phone country: explicit picks, and countries detected from a phone longer
     * than 5 characters. Phones that are too short or match no country are dropped by mapNotNull.
     * startWith seeds initialPhoneCountry.
     */
    override val selectedPhoneCountry: LiveData<Country?> = selectedPhoneCountryInput.merge(
        this.phone.mapNotNull {
            val phone = it
            if (phone != null && phone.length > 5) {
                countryUtils.findCountry(phone)
            } else {
                null
            }
        }
    ).startWith(initialPhoneCountry)

    // Avatar Uri

    private val draftAvatar = MutableLiveData<UriWrapper?>()

    /**
     * The combined value pairs the shown URI with a Long from AvatarCombiner; only draftAvatar is
     * sent on confirm.
     */
    override val avatar: LiveData<Pair<UriWrapper?, Long>> = combineLatest(refreshUserProfileData.mapLives(AvatarSelector).startWithPreEmission(), draftAvatar.startWithPreEmission(), AvatarCombiner)

    // Background Uri
    private val draftBackground = MutableLiveData<UriWrapper?>()

    override val background: LiveData<Pair<UriWrapper?, Long>> = combineLatest(refreshUserProfileData.mapLives(BackgroundSelector).startWithPreEmission(), draftBackground.startWithPreEmission(), BackgroundCombiner)

    private val _selectedCategory = MutableLiveData<PartnerType?>()
    /**
     * _selectedCategory is written only by changeSelectedCategory.
     */
    override val selectedCategory: LiveData<PartnerType?> = combineLatest(_selectedCategory.startWithPreEmission(), refreshUserProfileData.mapLives(SelectedCategoryMapper).startWithPreEmission(), SelectedCategoryCombiner)

    /**
     * Used as the re-entry guard in verifyEmailButtonClicked.
     */
    override val isSendEmailVerificationLoading: LiveData<Boolean> = sendEmailVerificationResult.mapLives { it is Resource.Loading }
    /**
     * Used as the re-entry guard in confirmButtonClicked.
     */
    override val isSetUserProfileLoading: LiveData<Boolean> = confirmInformationsAction.result.mapLives {
        it is Resource.Loading
    }

    private val _isVerifyPhoneNumberLoading =  MutableLiveData<Boolean>()

    /**
     * Starts false, and every write in this class sets it to true; backClicked reads it to choose
     * between leaving and the discard prompt.
     */
    private val _isEditProfileInformationChanged = MutableLiveData<Boolean?>(false)
    override val isUserPrivate: LiveData<Boolean> = refreshUserProfileData.mapLives(UserPrivateChecker)
    /**
     * Decides in categoryClicked whether the category can be changed.
     */
    override val isVerifyFieldsLocked: LiveData<Boolean> = refreshUserProfileData.mapLives(VerifyFieldsLockedChecker)
    override val isVerified: LiveData<Boolean> = refreshUserProfileData.mapLives { it.isVerified}
    /**
     * Constant: the button is never disabled from here; validation happens on click instead.
     */
    override val isConfirmButtonEnabled: LiveData<Boolean> = liveDataOf(true)

    /**
     * Must come after every property it uses, because initializers run top to bottom.
     */
    init {
        // Error Handling

        _error.addSource(refreshUserProfileResult) {
            // Only refresh failures are reported; loading and success are ignored here.
            if (it is Resource.Failure) {
                _error.value = Event(it.error)
            }
        }

        // A failed save carries one result per item in data. Each failure becomes a message: field
        // errors use their joined messages, or fall back to errorMessage, and other errors use
        // errorMessage directly.
        _error.addSource(confirmInformationsAction.result.filterFailure()) {
            val fieldsErrors = it.data?.mapNotNull {
                (it as? Resource.Failure)?.error?.let {
                    if (it is Resource.Error.Fields) {
                        it.fieldsToListOfErrorsString?.values?.joinToString() ?: it.errorMessage
                    } else {
                        it.errorMessage
                    }
                }
            }

            // The error type comes from the first failed item, or from the overall error if there
            // is none.
            val errorType = it.data?.mapNotNull { (it as? Resource.Failure)?.error?.type }

            // fieldsErrors is non-null whenever data is. For example, failures "a" and "b" give
            // the message "a, b", while an empty list gives an empty message with the overall
            // error type.
            val error = if (fieldsErrors != null) {
                Resource.Error(fieldsErrors.joinToString(), errorType?.firstOrNull() ?: it.error.type)
            } else {
                it.error
            }

            _error.value = Event(error)
        }

        _error.addSource(sendEmailVerificationResult) {
            if (it is Resource.Failure) {
                _error.value = Event(it.error)
            }
        }

        // Navigation

        _navigation.addSource(confirmInformationsAction.result.filterSuccess()) {
            // A successful save leaves the screen.
            _navigation.value = Event(EditProfileContract.ViewInstructions.NavigateBack)
        }

        _navigation.addSource(sendEmailVerificationResult) {
            if (it is Resource.Success) {
                // Uses the email shown when the send succeeds; nothing is shown if it is null.
                email.value?.let { sentEmail ->
                    _navigation.value = Event(EditProfileContract.ViewInstructions.ShowEmailVerificationSentDialog(sentEmail))
                }
            }
        }
    }

    /**
     * A null URI gives an absent bitmap at once. Otherwise the result starts as Loading and
     * becomes Success when Glide delivers the bitmap.
     */
    internal fun uriToBitmap(uri: UriWrapper?): LiveData<Resource<Optional<Bitmap>>> {
        if (uri == null) {
            return liveDataOf(Resource.Success(Optional.absent()))
        }
        val result = MutableLiveData<Resource<Optional<Bitmap>>>(Resource.Loading(null))
        glideRequestManager
            .asBitmap()
            .load(uri.toUri())
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    result.value = Resource.Success(Optional.of(resource))
                }

                // Nothing to release: the bitmap is handed on only through result.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        return result
    }

    /**
     * Built only after confirmButtonClicked's checks pass, which is why username and identifier
     * are non-null.
     */
    data class SetUserProfile(
        val username: String,
        val identifier: String,
        val country: Country?,
        val bio: String?,
        val email: String?,
        val phone: String?,
        val birthdate: LocalDate?,
        val avatar: UriWrapper?,
        val background: UriWrapper?,
        val partnerType: PartnerType?
    )
}
