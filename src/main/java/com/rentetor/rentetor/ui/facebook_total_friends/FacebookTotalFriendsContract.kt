/*
 * Declares the contract between a Facebook friends screen and its view model. It lists the
 * LiveData state the view observes, the clicks and Facebook login outcomes the view forwards, and
 * the navigation instructions the view carries out. ViewModel joins state and actions so the view
 * needs one reference. Errors and navigation are wrapped in Event.
 */
package com.rentetor.rentetor.ui.facebook_total_friends

import androidx.lifecycle.LiveData
import com.facebook.login.LoginResult
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserWithRelation

interface FacebookTotalFriendsContract {

    interface ViewState {
        val facebookFriendList: LiveData<List<UserWithRelation>>
        val userActionLoadingUserId: LiveData<Long?>
        /**
         * Picks which of the four FacebookConnectView panels the view shows.
         */
        val connectFacebookActiveView: LiveData<FacebookConnectView>
        val isFacebookFriendListLoading: LiveData<Boolean>
        val error: LiveData<Event<Resource.Error>>
        val navigation: LiveData<Event<ViewInstructions>>

        enum class FacebookConnectView {
            LIST,
            LOADING,
            EMPTY,
            REQUEST_PERMISSION
        }
    }

    interface ViewAction {
        fun refreshClicked()
        fun backClicked()
        fun searchClicked()
        fun userActionClicked(facebookUser: UserWithRelation)
        fun userClicked(facebookUser: UserWithRelation)
        fun facebookInviteClicked()
        fun facebookConnectClicked()
        /**
         * Outcomes of a Facebook login attempt are passed back here. A failure arrives only as a
         * message string.
         */
        fun onFacebookSignInSuccess(loginResult: LoginResult)
        fun onFacebookSignInCancel()
        fun onFacebookSignInError(error: String)
    }

    interface ViewModel : ViewState, ViewAction

    /**
     * Each subclass is one navigation or popup step. Only NavigateToUserDetails carries data, and
     * the rest are singletons.
     */
    sealed class ViewInstructions {
        object NavigateBack : ViewInstructions()
        object NavigateToSearch : ViewInstructions()

        class NavigateToUserDetails(val userWithRelation: UserWithRelation) : ViewInstructions()
        object NavigateToShareProfile : ViewInstructions()
        object ShowFacebookLoginConnect : ViewInstructions()
        object ShowLoggedInFacebookUserDifferentThanLinkedPopUp : ViewInstructions()
        object ShowFacebookUserAlredyLinkedToAnotherRentetorAccountPopUp : ViewInstructions()
    }
}
