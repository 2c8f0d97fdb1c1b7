/*
 * Declares the contract between the community screen and its view model. ViewState exposes
 * read-only LiveData that the view observes. ViewActions lists the calls the view makes for taps,
 * permission results and Facebook sign-in callbacks. Data leaves through ViewState, control
 * arrives through ViewActions, and navigation or dialog requests return through the navigation
 * stream as ViewInstructions. Six sections each get their own display-state enum, so each can
 * switch on its own between content, loading, empty and, for two of them, a permission prompt.
 */
package com.rentetor.rentetor.ui.community

import androidx.lifecycle.LiveData
import com.facebook.login.LoginResult
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.Contact
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserContact
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui._utils.UserItemRelationButton

interface CommunityContract {

    /**
     * Joins both halves into one type so the view can hold a single reference for observing and
     * acting; it adds no members of its own.
     */
    interface ViewModel :
        ViewState,
        ViewActions

    interface ViewState {

        /**
         * Loading
         */
        val userActionLoadingUserId: LiveData<Long?>
        /**
         * These are typed Long? so that either one user id or none can be marked as busy.
         * Rejecting an incoming request and dismissing a suggestion each get their own stream,
         * separate from the general user action.
         */
        val incomingRequestRejectLoadingUserId: LiveData<Long?>
        val suggestionsDismissLoadingUserId: LiveData<Long?>

        /**
         * Content
         */
        val error: LiveData<Event<Resource.Error>>
        /**
         * Only friends are narrowed to the Friend subtype; the other user lists keep the broader
         * UserWithRelation type.
         */
        val friends: LiveData<List<UserWithRelation.Friend>>
        val incomingRequests: LiveData<List<UserWithRelation>>
        /**
         * Returns the number of all the friend requests.
         */
        val friendRequestsNumber: LiveData<Int>
        /**
         * Nullable, so observers must handle three cases (true, false and null) rather than two.
         */
        val isShowingIncomingRequests: LiveData<Boolean?>
        val suggestions: LiveData<List<UserWithRelation>>
        val partners: LiveData<List<UserWithRelation>>
        /**
         * Contacts are UserContact rather than UserWithRelation: contactInviteClicked accepts any
         * UserContact, while contactUserClicked and contactUserActionClicked accept only the
         * Matched subtype.
         */
        val unrelatedContacts: LiveData<List<UserContact>>
        val facebookFriendList: LiveData<List<UserWithRelation>>
        val contest: LiveData<List<UserWithRelation>>
        /**
         * Nullable, unlike friendRequestsNumber, so a missing total can be told apart from zero.
         */
        val totalFriendsCount: LiveData<Int?>

        /**
         * View Overall states
         */
        val contestActiveView: LiveData<ContestView>
        val friendsActiveView: LiveData<FriendsView>
        val suggestionsActiveView: LiveData<SuggestionsView>
        val partnersActiveView: LiveData<PartnersView>
        val connectFacebookActiveView: LiveData<FacebookConnectView>
        val contactsActiveView: LiveData<ContactsView>

        /**
         * Navigation
         */
        val navigation: LiveData<Event<ViewInstructions>>

        /**
         * FriendsView, ContestView, SuggestionsView and PartnersView all share the same three
         * states.
         */
        enum class FriendsView {
            CAROUSEL, LOADING, EMPTY
        }

        enum class ContestView {
            CAROUSEL, LOADING, EMPTY
        }

        enum class SuggestionsView {
            CAROUSEL, LOADING, EMPTY
        }

        enum class PartnersView {
            CAROUSEL, LOADING, EMPTY
        }

        /**
         * Only this enum and ContactsView add REQUEST_PERMISSION; the trailing comma is legal
         * Kotlin and adds no entry.
         */
        enum class FacebookConnectView {
            CAROUSEL, LOADING, EMPTY, REQUEST_PERMISSION,
        }

        enum class ContactsView {
            CAROUSEL, LOADING, EMPTY, REQUEST_PERMISSION,
        }

    }

    /**
     * Every method returns Unit, so results reach the view only through ViewState streams.
     */
    interface ViewActions {
        fun suggestedUserActionClicked(action: UserItemRelationButton.Action, user: UserWithRelation)
        fun partnerUserActionClicked(action: UserItemRelationButton.Action, userWithRelation: UserWithRelation)
        fun incomingRequestUserActionClicked(action: UserItemRelationButton.Action, request: UserWithRelation)
        fun incomingRequestClicked(request: UserWithRelation)
        fun viewAllRequestsClicked()
        fun viewAllSuggestionsClicked()
        fun viewAllPartnersClicked()
        fun syncExternalPermissions()
        fun partnerClicked(userWithRelation: UserWithRelation)
        fun suggestedUserClicked(user: UserWithRelation)
        /**
         * Takes a plain User, unlike the other click handlers, which take UserWithRelation or a
         * contact.
         */
        fun contestClicked(user: User)
        fun friendClicked(friend: UserWithRelation.Friend)
        fun viewAllFriendsClicked()
        fun globalSearchClicked()
        fun facebookConnectClicked()
        /**
         * The view forwards each of the three possible outcomes of a Facebook login to exactly one
         * of these methods.
         */
        fun onFacebookSignInSuccess(loginResult: LoginResult)
        fun onFacebookSignInCancel()
        fun onFacebookSignInError(error: String)
        fun facebookUserClicked(facebookUser: UserWithRelation)
        fun viewAllContactsClicked()
        fun askContactsPermissionClicked()
        fun contactsPermissionGranted()
        fun contactsPermissionDenied()
        fun viewAllFacebookClicked()
        fun contactUserClicked(contactUser: UserContact.Matched)
        fun facebookUserActionClicked(action: UserItemRelationButton.Action, facebookUser: UserWithRelation)
        fun contactUserActionClicked(action: UserItemRelationButton.Action, contactUser: UserContact.Matched)
        fun uploadContactsConsentGranted()
        fun uploadContactsConsentDenied()
        fun contactInviteClicked(userContact: UserContact)
        /**
         * Pairs the pressed Action with the user, in the same way as the other *ActionClicked
         * methods.
         */
        fun followContestClicked(action: UserItemRelationButton.Action, request: UserWithRelation)
        fun suggestionsInviteClicked()
        fun facebookInviteClicked()
    }

    /**
     * Sealed, so a when over it can be exhaustive; the objects carry no data, and only the last
     * two classes carry a payload.
     */
    sealed class ViewInstructions {
        object NavigateToGlobalSearch : ViewInstructions()
        object NavigateToFriends : ViewInstructions()
        object NavigateToRequests : ViewInstructions()
        object NavigateToSuggestions : ViewInstructions()
        object NavigateToPartners : ViewInstructions()
        object NavigateToContacts : ViewInstructions()
        object AskForReadContactPermission : ViewInstructions()
        object AskForUploadContactsConsent : ViewInstructions()
        object ShowFacebookLoginConnect : ViewInstructions()
        object NavigateToFacebookFriends : ViewInstructions()
        object NavigateToShareProfile : ViewInstructions()
        object ShowContestFollowConfirmation : ViewInstructions()
        object ShowLoggedInFacebookUserDifferentThanLinkedPopUp : ViewInstructions()
        object ShowFacebookUserAlreadyLinkedToAnotherRentetorAccountPopUp : ViewInstructions()
        /**
         * Carries the contact and the url for the view to build the message.
         */
        class ShowComposeSms(val contact: Contact, val url: String) : ViewInstructions()
        class NavigateToUserDetails(val userWithRelation: UserWithRelation) : ViewInstructions()
    }
}
