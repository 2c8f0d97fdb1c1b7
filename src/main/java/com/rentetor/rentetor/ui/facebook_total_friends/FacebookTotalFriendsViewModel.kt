/*
 * Shows the signed-in user's Facebook friends who match app users, and lets the user send, accept
 * or unblock friend requests from that list. A Facebook access token pushed into
 * facebookFriendListAction starts the matching use case. Its Resource stream feeds the friend
 * list, the loading flag and, together with isFacebookLoggedIn, the connect-view state. Action
 * clicks pass through userActionClickedAction, are filtered by relation and turned into a
 * repository call. Failures from both streams are merged into error, while screen commands go out
 * as Events on navigation. A Facebook sign-in is checked against the Firebase account's linked
 * providers before its token is accepted.
 */
package com.rentetor.rentetor.ui.facebook_total_friends

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.snakydesign.livedataextensions.combineLatest
import com.snakydesign.livedataextensions.filter
import com.snakydesign.livedataextensions.mapLives
import com.snakydesign.livedataextensions.mapNotNull
import com.snakydesign.livedataextensions.merge
import com.snakydesign.livedataextensions.switchMapLives
import com.rentetor.rentetor.core.ErrorLimiter
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.FriendRequestsRepository
import com.rentetor.rentetor.data.ResourceProvider
import com.rentetor.rentetor.data.UsersRepository
import com.rentetor.rentetor.domain.model.UserRelation
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.domain.usecase.GetMatchedFacebookFriendsUseCase
import com.rentetor.rentetor.extensions.filterFailure
import com.rentetor.rentetor.extensions.startWithPreEmission
import com.rentetor.rentetor.extensions.toCompletable
import com.rentetor.rentetor.utils.AnalyticsHelper
import com.rentetor.rentetor.utils.ExternalInviteIntentHelper

@Suppress("unused")
class FacebookTotalFriendsViewModel(
    private val facebookToken: AccessToken?,
    getMatchedFacebookContactsUseCase: GetMatchedFacebookFriendsUseCase,
    private val firebaseAuth: FirebaseAuth,
    private val loginManager: LoginManager,
    private val friendRequestsRepository: FriendRequestsRepository,
    private val usersRepository: UsersRepository,
    private val analyticsHelper: AnalyticsHelper,
    private val externalInviteIntentHelper: ExternalInviteIntentHelper,
    private val resourceProvider: ResourceProvider
) : ViewModel(), FacebookTotalFriendsContract.ViewModel {

    /**
     * The init block asks this limiter about each merged failure's type before posting it to
     * error, so a failure may not reach the screen.
     */
    private val errorLimiter = ErrorLimiter.sharedDefault()

    /**
     * A MediatorLiveData lets init attach the merged failure stream as a source, while the sign-in
     * callbacks also set values on it directly.
     */
    private val _error = MediatorLiveData<Event<Resource.Error>>()
    override val error: LiveData<Event<Resource.Error>>
        get() = _error
    /**
     * Has no sources; only the click and sign-in handlers below write to it.
     */
    private val _navigation = MediatorLiveData<Event<FacebookTotalFriendsContract.ViewInstructions>>()
    override val navigation: LiveData<Event<FacebookTotalFriendsContract.ViewInstructions>>
        get() = _navigation

    // Facebook user data

    private val facebookFriendListAction = MutableLiveData<AccessToken>().apply {
        // With no token the action stays empty, so the use case does not run until a sign-in or a
        // refresh supplies one.
        if (facebookToken != null) {
            value = facebookToken
        }
    }

    /**
     * The use case runs once per emitted token, and a newer token replaces the stream of the
     * earlier one, so a refresh drops the previous request's results.
     */
    private val facebookFriendListResult = facebookFriendListAction.switchMapLives {
        getMatchedFacebookContactsUseCase.run(it)
    }

    /**
     * Emissions whose data is null are dropped, so a Loading or Error without data leaves the last
     * list shown.
     */
    override val facebookFriendList =
            facebookFriendListResult.mapNotNull { it.data }

    /**
     * Starts true only when a token was passed in, and is set true again after a sign-in is
     * accepted.
     */
    private val isFacebookLoggedIn = MutableLiveData(facebookToken != null)

    override val connectFacebookActiveView =
            combineLatest(isFacebookLoggedIn, facebookFriendListResult.startWithPreEmission()) { loggedIn, facebookFriendsResult ->
                val facebookFriendListEmpty = facebookFriendsResult.orNull()?.data?.isEmpty()
                val facebookFriendsLoading = facebookFriendsResult.orNull() is Resource.Loading
                // The order of checks matters. Not logged in always gives REQUEST_PERMISSION, and
                // a non-empty list gives LIST even while a reload is in progress. Example: logged
                // in with Loading and null data makes facebookFriendListEmpty null rather than
                // false, so the result is LOADING. A loaded empty list, or a result whose orNull()
                // is null, falls through to EMPTY.
                when {
                    !loggedIn -> FacebookTotalFriendsContract.ViewState.FacebookConnectView.REQUEST_PERMISSION
                    facebookFriendListEmpty == false -> FacebookTotalFriendsContract.ViewState.FacebookConnectView.LIST
                    facebookFriendsLoading -> FacebookTotalFriendsContract.ViewState.FacebookConnectView.LOADING
                    else -> FacebookTotalFriendsContract.ViewState.FacebookConnectView.EMPTY
                }
            }

    private val userActionClickedAction = MutableLiveData<UserWithRelation>()
    private val userActionClickedResult = userActionClickedAction
            .filter {
                // ignore: the user relation is my current user
                if (it.user.isOurOwnUser) return@filter false
                // ignore: unavailable actions (already friend, or waiting for outgoing request to be accepted)
                if (it.relation is UserRelation.Friend) return@filter false
                if (it.relation is UserRelation.OutgoingRequest) return@filter false

                return@filter true
            }.switchMapLives {
                val user = it.user
                // Each result is paired with the clicked user so that the loading id can refer
                // back to them. The Friend and OutgoingRequest branches are never reached, because
                // the filter above drops those relations.
                val result = when (val relation = it.relation) {
                    is UserRelation.Unrelated -> friendRequestsRepository.requestFriend(user.id)
                    is UserRelation.Friend -> throw UnsupportedOperationException()
                    is UserRelation.OutgoingRequest -> throw UnsupportedOperationException()
                    is UserRelation.IncomingRequest -> friendRequestsRepository.acceptRequest(user.id)
                    is UserRelation.Blocked -> usersRepository.unblockUser(user)
                }.mapLives { r -> it to r }
                return@switchMapLives result
            }

    /**
     * Gives the clicked user's id while their request is Loading, and null for any other state.
     * userActionClicked reads this value to ignore clicks.
     */
    override val userActionLoadingUserId = userActionClickedResult.mapLives {
        if (it.second is Resource.Loading) {
            it.first.user.id
        } else {
            null
        }
    }

    // Loading representing the facebook friend list
    override val isFacebookFriendListLoading = facebookFriendListResult.mapLives { it is Resource.Loading }

    init {
        // Both streams are reduced to failures and merged into one source. Only failures whose
        // type the limiter allows are posted.
        _error.addSource(
                merge(
                        userActionClickedResult.mapLives { it.second }.filterFailure(),
                        facebookFriendListResult.toCompletable().filterFailure()
                )
        ) {
            val error = it.error
            if (errorLimiter.shouldEmit(error.type)) {
                _error.value = Event(error)
            }
        }
    }

    override fun facebookConnectClicked() {
        _navigation.value = Event(FacebookTotalFriendsContract.ViewInstructions.ShowFacebookLoginConnect)
    }

    override fun facebookInviteClicked() {
        _navigation.value = Event(FacebookTotalFriendsContract.ViewInstructions.NavigateToShareProfile)
    }

    override fun onFacebookSignInCancel() {
        // Unused
    }

    override fun onFacebookSignInSuccess(loginResult: LoginResult) {
        val credential = FacebookAuthProvider.getCredential(loginResult.accessToken.token)

        // Throws IllegalStateException when no Firebase user is signed in, so this handler needs
        // an app account already signed in.
        val currentUser = checkNotNull(firebaseAuth.currentUser)
        val providers = currentUser.providerData.map { it.providerId }
        // These uids are compared with the Facebook user id of the new token. Example: an account
        // linked to Facebook user X that signs in as Facebook user Y gets the mismatch popup and
        // is logged out.
        val facebookUserIds = currentUser.providerData.map { it.uid }

        val linkedWithFacebook = providers.contains(FacebookAuthProvider.PROVIDER_ID)
        val loggedInUserIsLinkedFacebookUser = facebookUserIds.contains(loginResult.accessToken.userId)

        if (linkedWithFacebook) {
            // The current Rentetor user has linked their account with a Facebook account, we need to
            // make sure the authenticated Facebook user is the linked Facebook user.

            if (loggedInUserIsLinkedFacebookUser) {
                // they match, display friends.

                analyticsHelper.logAnalyticsEvents("Connect_facebook", Throwable())

                // Setting the token starts the friend lookup, and the login flag moves
                // connectFacebookActiveView away from REQUEST_PERMISSION.
                facebookFriendListAction.value = loginResult.accessToken
                isFacebookLoggedIn.value = true
            } else {
                // they don't match, display error.
                _navigation.value = Event(FacebookTotalFriendsContract.ViewInstructions.ShowLoggedInFacebookUserDifferentThanLinkedPopUp)
                // Ends the mismatched Facebook session, so the next connect attempt begins without
                // it.
                loginManager.logOut()
            }
        } else {
            // The current Rentetor user hasn't linked their account to a Facebook account, this
            // action will create a link.
            currentUser.linkWithCredential(credential)
                    .addOnCompleteListener {
                        // Runs when the asynchronous link task completes. On success it sets the
                        // same two values as the already-linked branch.
                        if (it.isSuccessful) {

                            analyticsHelper.logAnalyticsEvents("Connect_facebook", Throwable())
                            it.result?.user?.reload()
                            facebookFriendListAction.value = loginResult.accessToken
                            isFacebookLoggedIn.value = true
                        } else {
                            // A collision means this Facebook credential already belongs to
                            // another Firebase account. Any other failure is posted straight to
                            // error without going through errorLimiter, and checkNotNull throws if
                            // a failed task carries no exception.
                            if (it.exception is FirebaseAuthUserCollisionException) {
                                _navigation.value = Event(FacebookTotalFriendsContract.ViewInstructions.ShowFacebookUserAlredyLinkedToAnotherRentetorAccountPopUp)
                            } else {
                                _error.value = Event(Resource.Error(checkNotNull(it.exception).message.toString()))
                            }
                            // Both failure paths end the Facebook session.
                            loginManager.logOut()
                        }

                    }
        }
    }

    override fun onFacebookSignInError(error: String) {
        // Posted directly, without going through errorLimiter.
        _error.value = Event(Resource.Error(error))
    }

    override fun userClicked(facebookUser: UserWithRelation) {
        _navigation.value = Event(FacebookTotalFriendsContract.ViewInstructions.NavigateToUserDetails(facebookUser))
    }

    override fun userActionClicked(facebookUser: UserWithRelation) {
        // While one request is Loading, further action clicks are dropped, so only one friend
        // action runs at a time.
        if (userActionLoadingUserId.value != null) {
            return
        }

        userActionClickedAction.value = facebookUser
    }

    override fun backClicked() {
        _navigation.value = Event(FacebookTotalFriendsContract.ViewInstructions.NavigateBack)
    }

    override fun refreshClicked() {
        // Re-sends the token given at construction, which makes the switch map start a fresh
        // lookup. Does nothing when that token was null, even if a later sign-in supplied one.
        if (facebookToken != null) {
            facebookFriendListAction.value = facebookToken
        }
    }

    override fun searchClicked() {
        _navigation.value = Event(FacebookTotalFriendsContract.ViewInstructions.NavigateToSearch)
    }
}
