/*
 * Shows the signed-in user's matched Facebook friends and lets them connect Facebook, refresh,
 * search, invite or open a friend's profile. Button taps and list clicks go to the view model. The
 * view model publishes a panel state, the friend list, a per-user loading id, one-shot navigation
 * events and errors, and the fragment renders them or acts on them. A Facebook login started by
 * showFacebookLogin reports back through onActivityResult, then callbackManager, then
 * facebookCallback, then the view model. That path only works once onActivityCreated has
 * registered the callback.
 */
package com.rentetor.rentetor.ui.facebook_total_friends

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.utils.unsynchronizedLazy

class FacebookTotalFriendsFragment :
    NavDestinationFragment(R.id.facebookTotalFriendsFragment) {

    /**
     * The same LoginManager instance is handed to the view model factory and used here to register
     * the callback and start login.
     */
    private val loginManager by unsynchronizedLazy { LoginManager.getInstance() }
    /**
     * Must be the same instance in registerCallback and in onActivityResult, or login results
     * would never reach facebookCallback.
     */
    private val callbackManager by unsynchronizedLazy { CallbackManager.Factory.create() }
    /**
     * Built from method references on viewModel, so the first use of the controller also creates
     * the view model.
     */
    private val controller by unsynchronizedLazy {
        FacebookTotalFriendsController(
            viewModel::userClicked,
            viewModel::userActionClicked
        )
    }
    /**
     * The factory runs on first access of viewModel, so the access token captured is whichever one
     * is current at that moment.
     */
    private val viewModel: FacebookTotalFriendsViewModel by viewModels {
        FacebookTotalFriendsViewModelFactory(
            AccessToken.getCurrentAccessToken(),
            Injection.provideGetMatchedFacebookContactsUseCase(requireContext()),
            FirebaseAuth.getInstance(),
            loginManager,
            Injection.provideFriendRequestsRepository(requireContext()),
            Injection.provideUsersRepository(requireContext()),
            Injection.provideAnalyticsHelper(requireContext()),
            Injection.provideExternalInviteIntentHelper(requireContext()),
            Injection.provideResourceProvider(requireContext())
        )
    }

    /**
     * Forwards each of the three login outcomes to the view model. An error is turned into its
     * string form before it is passed on.
     */
    private val facebookCallback = object : FacebookCallback<LoginResult> {
        override fun onSuccess(loginResult: LoginResult) {
            viewModel.onFacebookSignInSuccess(loginResult)
        }

        override fun onCancel() {
            viewModel.onFacebookSignInCancel()
        }

        override fun onError(error: FacebookException) {
            viewModel.onFacebookSignInError(error.toString())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.facebook_total_friends_fagment, container, false)

    /**
     * The controller outlives the view because it is a fragment field. Detaching its adapter while
     * the view still exists keeps the old RecyclerView from being held after the view is gone.
     */
    override fun onDestroyView() {
        requireView().findViewById<EpoxyRecyclerView>(R.id.rv_facebook_user).adapter = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Registered before any listener below can ask the view model to trigger a Facebook login.
        loginManager.registerCallback(callbackManager, facebookCallback)

        requireView().findViewById<EpoxyRecyclerView>(R.id.rv_facebook_user).apply {
            setController(controller)
        }
        requireView().findViewById<ImageButton>(R.id.btn_nav_back).setOnClickListener {
            viewModel.backClicked()
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener {
            viewModel.refreshClicked()
        }
        requireView().findViewById<ImageButton>(R.id.btn_action).setOnClickListener {
            viewModel.searchClicked()
        }
        requireView().findViewById<Button>(R.id.btn_invite).setOnClickListener {
            viewModel.facebookInviteClicked()
        }
        requireView().findViewById<Button>(R.id.btn_connect).setOnClickListener {
            viewModel.facebookConnectClicked()
        }

        // Each of the four states checked turns on exactly one panel and hides the other three.
        // For example, LOADING shows cl_loading and hides the list, the empty state and the
        // connect prompt.
        viewModel.connectFacebookActiveView.observe(
            viewLifecycleOwner
        ) {
            requireView().findViewById<EpoxyRecyclerView>(R.id.rv_facebook_user).setToVisibility(
                it == FacebookTotalFriendsContract.ViewState.FacebookConnectView.LIST
            )
            requireView().findViewById<ConstraintLayout>(R.id.cl_facebook_empty_state).setToVisibility(
                it == FacebookTotalFriendsContract.ViewState.FacebookConnectView.EMPTY
            )
            requireView().findViewById<ConstraintLayout>(R.id.cl_loading).setToVisibility(
                it == FacebookTotalFriendsContract.ViewState.FacebookConnectView.LOADING
            )
            requireView().findViewById<ConstraintLayout>(R.id.cl_facebook_connect).setToVisibility(
                it == FacebookTotalFriendsContract.ViewState.FacebookConnectView.REQUEST_PERMISSION
            )
        }
        // The Epoxy controller builds the rows from these fields. The fragment only copies the
        // latest values into it.
        viewModel.facebookFriendList.observe(
            viewLifecycleOwner
        ) {
            controller.matchedFacebookContact = it
        }
        // Carries the id of the user whose row action is in progress, so the controller can mark
        // that row.
        viewModel.userActionLoadingUserId.observe(
            viewLifecycleOwner
        ) {
            controller.userActionLoadingUserId = it
        }
        // Only content not yet handled is acted on, so an event that is delivered again when
        // observation restarts does not navigate or show a dialog twice.
        viewModel.navigation.observe(
            viewLifecycleOwner
        ) { payload ->
            payload.contentIfNotHandled?.let {
                when (it) {

                    FacebookTotalFriendsContract.ViewInstructions.ShowFacebookLoginConnect -> {
                        showFacebookLogin()
                    }
                    is FacebookTotalFriendsContract.ViewInstructions.NavigateToShareProfile -> {
                        // This action takes no arguments. The event's own data is not used here.
                        navController.navigate(
                            FacebookTotalFriendsFragmentDirections
                                .actionFacebookTotalFriendsToShareProfileFragment()
                        )
                    }
                    FacebookTotalFriendsContract.ViewInstructions.NavigateBack -> {
                        navController.navigateUp()
                    }
                    FacebookTotalFriendsContract.ViewInstructions.NavigateToSearch -> {
                        navigateToSearch()
                    }
                    is FacebookTotalFriendsContract.ViewInstructions.NavigateToUserDetails -> {
                        // The selected user, together with their relation, is passed as a Safe
                        // Args argument to the details screen.
                        navController.navigate(
                            FacebookTotalFriendsFragmentDirections.actionFacebookTotalFriendsToUserDetails(
                                userWithRelation = it.userWithRelation
                            )
                        )
                    }
                    // Both pop-ups are informational and are triggered by the view model's checks
                    // on the Facebook account after login.
                    FacebookTotalFriendsContract.ViewInstructions.ShowLoggedInFacebookUserDifferentThanLinkedPopUp -> {
                        showLoggedInFacebookUserDifferentThanLinkedPopUp()
                    }
                    FacebookTotalFriendsContract.ViewInstructions.ShowFacebookUserAlredyLinkedToAnotherRentetorAccountPopUp -> {
                        showFacebookUserAlredyLinkedToAnotherRentetorAccountPopUp()
                    }
                }
            }
        }

        // Keeps the swipe-to-refresh spinner in step with the view model's loading flag, covering
        // both pull-to-refresh and other loads.
        viewModel.isFacebookFriendListLoading.observe(viewLifecycleOwner
        ) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setRefreshing(it)
        }
        // handleError gets the first chance at the error. Only when it returns false and the error
        // is non-null does a short Snackbar with the mapped message appear.
        viewModel.error.observe(viewLifecycleOwner, EventObserver {
            if (handleError(it)) return@EventObserver
            it?.let { safeError ->
                Snackbar.make(
                    requireView().findViewById<ConstraintLayout>(R.id.top_parent),
                    getErrorMessage(safeError),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        })
    }

    /**
     * The OK button has an empty handler, so tapping it only dismisses the dialog.
     */
    private fun showLoggedInFacebookUserDifferentThanLinkedPopUp() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.dialog_logged_in_facebook_user_different_than_linked_title)
            .setMessage(R.string.dialog_logged_in_facebook_user_different_than_linked_message)
        builder.setPositiveButton(
            R.string.generic_ok
        ) { _, _ -> }
            .show()
    }

    /**
     * Same structure as the previous pop-up, with the text for a Facebook account that is already
     * tied to another user.
     */
    private fun showFacebookUserAlredyLinkedToAnotherRentetorAccountPopUp() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.dialog_facebook_user_already_linked_to_another_rentetor_account_title)
            .setMessage(R.string.dialog_facebook_user_already_linked_to_another_rentetor_account_message)
        builder.setPositiveButton(
            R.string.generic_ok
        ) { _, _ -> }
            .show()
    }

    private fun navigateToSearch() {
        // Uses the raw action id instead of generated directions because this destination needs no
        // arguments.
        navController.navigate(R.id.action_facebookTotalFriendsFragment_to_globalUserSearchFragment)
    }

    private fun showFacebookLogin() {
        // Clearing any existing Facebook session first makes the login flow start fresh, so the
        // user can choose the account instead of silently reusing the current one.
        LoginManager.getInstance().logOut()
        // Requests user_friends along with profile and email. The matched-friends list depends on
        // that permission. The result arrives in onActivityResult.
        loginManager.logInWithReadPermissions(this, listOf("public_profile", "email", "user_friends"))
    }

    /**
     * This is the only place login results are handed to the Facebook SDK. Without it,
     * facebookCallback would never fire.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }
}
