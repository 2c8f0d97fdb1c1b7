/*
 * Declares the state a verified-profile-changes screen observes and the actions it sends back,
 * split into ViewState and ViewActions and joined by ViewModel. The view reads each LiveData field
 * and calls ViewActions methods on input. Errors and navigation arrive wrapped in Event, and
 * ViewInstructions names the navigation targets.
 */
package com.rentetor.rentetor.ui.edit_profile.verified_profile_changes

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.PartnerType

interface VerifiedProfileChangesContract {

    interface ViewModel: ViewState, ViewActions

    interface ViewState {
        val isProfileChangesLoading: LiveData<Boolean>

        val contentState: LiveData<ContentState>

        val identifier: LiveData<String>
        val identifierVerificationState: LiveData<IdentifierVerificationState>

        val username: LiveData<String>

        val error: LiveData<Event<Resource.Error>>
        val navigation: LiveData<Event<ViewInstructions>>

        val category: LiveData<PartnerType>

        val sendButtonState: LiveData<SendButtonState>


        /**
         * Selects which of three content layouts the screen shows, by whether a verification or a
         * profile change is pending.
         */
        enum class ContentState {
            HAS_PENDING_VERIFICATION,
            HAS_PENDING_PROFILE_CHANGES,
            NO_PENDING_PROFILE_CHANGES
        }

        enum class SendButtonState {
            ENABLED,
            DISABLED,
            HIDDEN
        }

        /**
         * Result of checking the entered identifier; Error carries a Resource.Error.
         */
        sealed class IdentifierVerificationState {
            object Loading : IdentifierVerificationState()
            data class Error(val error: Resource.Error) : IdentifierVerificationState()
            object Valid : IdentifierVerificationState()
        }

    }

    interface ViewActions {

        fun usernameInputChanged(input: String)
        fun identifierInputChanged(input: String)

        fun cancelClicked()
        fun sendClicked()

        fun categoryChanged(category: PartnerType)

        fun categoryClicked()

    }

    sealed class ViewInstructions {
        object Close: ViewInstructions()

        object ShowCategoryPopUpMenu: ViewInstructions()
    }

}
