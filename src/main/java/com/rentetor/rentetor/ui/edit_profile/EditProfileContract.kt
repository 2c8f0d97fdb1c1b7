/*
 * Defines the contract between the edit-profile screen and its view model. ViewState exposes
 * read-only LiveData for field values, loading flags, badge and button visibility, identifier
 * checking and two event streams. ViewActions lists the callbacks the view makes on user input,
 * and ViewModel joins both so one object takes actions and publishes state. Screen requests such
 * as pickers, dialogs and back navigation travel as ViewInstructions on the navigation stream,
 * while errors come on their own stream.
 */
package com.rentetor.rentetor.ui.edit_profile

import androidx.lifecycle.LiveData
import com.google.firebase.auth.FirebaseUser
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.Country
import com.rentetor.rentetor.domain.model.PartnerType
import com.rentetor.rentetor.domain.model.UriWrapper
import com.rentetor.rentetor.domain.model.UserProfile
import org.joda.time.LocalDate

interface EditProfileContract {

    /**
     * The view only observes these values; every member is a LiveData, so nothing here lets the
     * view write state back.
     */
    interface ViewState {
        // ===================================================================================
        // Changeble profile fields
        // ===================================================================================
        val background: LiveData<Pair<UriWrapper?, Long>>
        /**
         * The uri is nullable, so observers must handle it being absent, as with `background`.
         */
        val avatar: LiveData<Pair<UriWrapper?, Long>>
        val username: LiveData<String>
        val bio: LiveData<String?>
        val email: LiveData<String?>
        val country: LiveData<Country?>
        /**
         * Kept apart from country, so the phone field's country can differ from the profile
         * country; each has its own selection instruction, ShowSelectCountryForPhoneField or
         * ShowSelectCountryForCountryField.
         */
        val selectedPhoneCountry: LiveData<Country?>
        val phone: LiveData<String?>
        val identifier: LiveData<String>
        val birthdate: LiveData<LocalDate?>
        /**
         * Holds one of the three IdentifierVerificationState cases declared below: Loading, Valid
         * or Error.
         */
        val identifierVerificationState: LiveData<IdentifierVerificationState>
        val selectedCategory: LiveData<PartnerType?>
        val isUserPrivate: LiveData<Boolean>

        // ===================================================================================
        // Loadings
        // ===================================================================================
        val isSetUserProfileLoading: LiveData<Boolean>
        /**
         * Each loading flag is a separate LiveData, so one request's spinner can show while
         * another's does not.
         */
        val isVerifyPhoneNumberLoading: LiveData<Boolean>
        val isSendEmailVerificationLoading: LiveData<Boolean>

        // ===================================================================================
        // View visibilities
        // ===================================================================================
        val isVerified: LiveData<Boolean>
        val isShowingEmailVerifiedBadge: LiveData<Boolean>
        val isShowingPhoneVerifiedBadge: LiveData<Boolean>
        val isShowingEmailVerifyButtonAndLabel: LiveData<Boolean>
        val isShowingPhoneVerifyButtonAndLabel: LiveData<Boolean>

        // ===================================================================================
        // Confirm button state
        // ===================================================================================
        val isConfirmButtonEnabled: LiveData<Boolean>

        // ===================================================================================
        // View flags
        // ===================================================================================
        val isVerifyFieldsLocked: LiveData<Boolean>

        // ===================================================================================
        // States
        // ===================================================================================
        sealed class IdentifierVerificationState {
            object Loading : IdentifierVerificationState()

            object Valid : IdentifierVerificationState()

            // Wraps the Resource.Error so the view can show why the identifier was rejected;
            // Loading and Valid carry no data and are singletons.
            data class Error(val error: Resource.Error) : IdentifierVerificationState()
        }

        // ===================================================================================
        // Events
        // ===================================================================================
        val navigation: LiveData<Event<ViewInstructions>>
        /**
         * Errors are not sent as ViewInstructions, so an observer of navigation alone never sees
         * them.
         */
        val error: LiveData<Event<Resource.Error>>
    }

    /**
     * Calls made by the view; none of them returns a value, so any result must come back through
     * ViewState.
     */
    interface ViewActions {
        fun avatarClicked()
        /**
         * The isBackground flag has the same meaning as the one in LaunchGaleryPicker and
         * LaunchPhotoPicker, so a choice can carry it into the matching instruction.
         */
        fun galeryPickerChoosed(isBackground: Boolean)
        fun photoPickerChoosed(isBackground: Boolean)
        fun smsVerificationSuccess()
        fun photoSelectionPickerCanceled()
        fun confirmButtonClicked()
        fun backClicked()
        fun usernameBeingEditedChanged(input: String)
        fun bioBeingEditedChanged(input: String)
        fun emailBeingEditedChanged(input: String)
        fun phoneBeingEditedChanged(input: String)
        fun countryInputClicked()
        fun discardChangesConfirmed()
        fun backgroundClicked()
        fun photoSelectionPickerFailed(ex: Exception)
        fun identifierBeingEditedChanged(input: String)
        fun birthdateClicked()
        fun birthdateChanged(date: LocalDate)
        fun categoryClicked()
        fun selectCountryClicked()
        fun selectedCountryChanged(country: Country)
        /**
         * Separate from selectedCountryChanged to match the two country LiveData above.
         */
        fun selectedPhoneCountryChanged(country: Country)
        fun changeSelectedCategory(partnerType: PartnerType)
        fun verifyPhoneButtonClicked()
        fun verifyEmailButtonClicked()
        fun verifiedIdentifierClicked()
        fun verifiedUsernameClicked()
        /**
         * Takes a non-null UriWrapper, even though the avatar and background state hold nullable
         * ones.
         */
        fun draftAvatarChanged(newAvatar: UriWrapper)
        fun draftBackgroundChanged(newBackground: UriWrapper)
    }

    /**
     * The one type a screen needs to observe state and send actions.
     */
    interface ViewModel : ViewActions, ViewState

    /**
     * Sent inside Event on the navigation stream; data classes carry what the view needs to carry
     * out the request.
     */
    sealed class ViewInstructions {
        data class LaunchPhotoPicker(val isBackground: Boolean) : ViewInstructions()

        /**
         * Pairs the phone number with the FirebaseUser so the dialog has both the number and the
         * account to verify.
         */
        data class OpenSmsVerificationDialog(
            val phone: String,
            val firebaseUser: FirebaseUser
        ) : ViewInstructions()

        data class ShowEmailVerificationSentDialog(val email: String) : ViewInstructions()

        /**
         * Takes a non-null date while birthdate is nullable, so a date must be supplied even when
         * none is set.
         */
        data class LaunchDatePicker(val date: LocalDate) : ViewInstructions()
        object ShowCategoryPopUpMenu : ViewInstructions()
        data class ShowVerifiedProfileChangesBottomSheet(val userProfile: UserProfile) : ViewInstructions()

        object NavigateBack : ViewInstructions()
        object ShowEditProfileDiscardChangesPopUp : ViewInstructions()
        data class LaunchGaleryPicker(val isBackground: Boolean) : ViewInstructions()
        object ShowSelectCountryForPhoneField : ViewInstructions()
        object ShowSelectCountryForCountryField : ViewInstructions()
        /**
         * Unlike LaunchPhotoPicker(isBackground), these two objects encode the target in the type
         * instead of a flag.
         */
        object LaunchPhotoPickerForAvatar : ViewInstructions()
        object LaunchPhotoPickerForBackground : ViewInstructions()
    }
}
