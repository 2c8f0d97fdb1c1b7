/*
 * Defines what the screen that completes registration exchanges with its view model. Observable
 * state flows out as LiveData and user actions flow in as method calls. ViewModel combines both
 * sides, so one object exposes the state and accepts the actions. Navigation and errors are
 * wrapped in Event, unlike the identifier, avatar, username and profile values, which are plain
 * LiveData.
 */
package com.rentetor.rentetor.ui.complete_register_information

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UriWrapper

interface CompleteRegisterInformationContract {

    interface ViewModel : ViewState, ViewActions

    interface ViewState {

        // Identifiers
        val identifierVerificationState: LiveData<IdentifierVerificationState>
        val
                identifier: LiveData<String>

        // Avatar
        val avatar: LiveData<UriWrapper?>

        // Profile
        val username: LiveData<String>
        val registerAsPublicProfile: LiveData<Boolean>

        // Button
        val confirmButtonState: LiveData<ConfirmButtonState>

        // Navigation
        val navigation: LiveData<Event<ViewInstructions>>

        // Error
        val error: LiveData<Event<Resource.Error>>

        // Identifier State
        sealed class IdentifierVerificationState {

            object Loading : IdentifierVerificationState()

            object Valid : IdentifierVerificationState()

            // Carries the Resource.Error so the view can show why the identifier failed.
            data class Error(val error: Resource.Error) : IdentifierVerificationState()
        }

        // Button
        enum class ConfirmButtonState {
            ENABLED,
            DISABLED,
            LOADING
        }
    }

    interface ViewActions {

        fun backClicked()

        // Identifier
        fun identifierInputChanged(input: String)

        // Avatar
        fun avatarClicked()

        // Photo selection
        fun photoSelectionPickerSucceeded(newAvatar: UriWrapper)

        /**
         * Cancel and failure are separate callbacks, so the view model gets the Exception only
         * when the picker actually failed.
         */
        fun photoSelectionPickerCanceled()

        fun photoSelectionPickerFailed(ex: Exception)

        // Picker
        fun galleryPickerClicked()

        fun cameraPickerClicked()

        // TextFields
        fun usernameInputChanged(input: String)

        // PublicProfile checker
        fun registerAsPublicProfileChanged(registerAsPublicProfile: Boolean)

        // Button
        fun confirmButtonClicked()
    }

    /**
     * Each object is a single destination or launch request, sent through the navigation LiveData.
     */
    sealed class ViewInstructions {
        object NavigateBack : ViewInstructions()

        object LaunchPhotoPicker : ViewInstructions()

        object LaunchGallery : ViewInstructions()

        object LaunchCamera : ViewInstructions()

        object NavigateToMain : ViewInstructions()
    }
}
