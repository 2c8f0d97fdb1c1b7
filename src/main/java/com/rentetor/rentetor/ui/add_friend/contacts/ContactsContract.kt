/*
 * Defines the two sides of the contacts screen. The view model exposes LiveData state for the view
 * to render, with errors and navigation wrapped in Event. The view reports user input back through
 * ViewActions. ViewInstructions lists the one-shot navigation and system requests the view carries
 * out. The ViewModel interface joins state and actions, so one implementation serves both
 * directions.
 */
package com.rentetor.rentetor.ui.add_friend.contacts

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.Contact
import com.rentetor.rentetor.domain.model.UserContact
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui._utils.UserItemRelationButton

interface ContactsContract {

    interface ViewState {
        val error: LiveData<Event<Resource.Error>>

        /**
         * Unmatched contacts are shown separately from the matched ones in contactsOnRentetor, each
         * with its own item type.
         */
        val contacts: LiveData<List<UserContact.Unmatched>>
        val contactsOnRentetor: LiveData<List<UserContact.Matched>>

        val navigation: LiveData<Event<ViewInstructions>>

        val userActionLoadingUserId: LiveData<Long?>

        /**
         * Selected contacts are keyed by lookup URI strings. Because this is a Set, each key
         * appears at most once.
         */
        val selectedContactsLookUpUris: LiveData<Set<String>>
        val isShowingRequestPermission: LiveData<Boolean>

        val searchQueryString: LiveData<String?>
        val isSearching: LiveData<Boolean>

        val isInviteButtonVisible: LiveData<Boolean>
        val isNotSearchingAndEmpty: LiveData<Boolean>
    }

    interface ViewActions {
        fun backClicked()

        fun userActionClicked(action: UserItemRelationButton.Action, userWithRelation: UserWithRelation)

        fun onContactClicked(contact: UserContact.Unmatched)

        fun onUserClicked(matchedContact: UserContact.Matched)

        fun onConnectToContactsClicked()

        /**
         * These callbacks return the results of the AskForReadContactPermission and
         * AskForUploadContactsConsent instructions to the view model, one method for each grant or
         * denial.
         */
        fun readContactsPermissionDenied()

        fun readContactsPermissionGranted()

        fun uploadContactsConsentGranted()

        fun uploadContactsConsentDenied()

        fun searchClicked()

        fun searchChanged(query: String)

        fun sendInvitesClicked()
    }

    sealed class ViewInstructions {
        object NavigateBack : ViewInstructions()
        object NavigateToGlobalSearch : ViewInstructions()

        data class NavigateToUserDetails(
            val userWithRelation: UserWithRelation
        ) : ViewInstructions()

        object AskForReadContactPermission : ViewInstructions()
        object AskForUploadContactsConsent : ViewInstructions()

        /**
         * Carries the contacts to message and a url string. Unlike NavigateToUserDetails, this is
         * a plain class rather than a data class, so two instances never compare equal by content.
         */
        class ShowComposeSms(
            val contacts: List<Contact>,
            val url: String
        ) : ViewInstructions()
    }

    interface ViewModel :
        ViewState,
        ViewActions
}
