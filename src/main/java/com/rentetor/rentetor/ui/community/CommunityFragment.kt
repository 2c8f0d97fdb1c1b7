/*
 * Drives the community screen: it builds a view model from injected repositories and helpers, then
 * forwards each toolbar tap to it and copies each of its LiveData streams into a
 * CommunityController that feeds the EpoxyRecyclerView. One-shot navigation events from the view
 * model become navigation actions, dialogs, a contacts permission request, an SMS intent or a
 * Facebook login. Facebook login results come back through onActivityResult into the shared
 * CallbackManager and on to facebookCallback. Permission results come back through
 * onRequestPermissionsResult into EasyPermissions and on to permissionsCallback, and both
 * callbacks report to the view model. The controller is created once per fragment instance and is
 * reattached to each new view.
 */
package com.rentetor.rentetor.ui.community

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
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
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.utils.unsynchronizedLazy
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * Fragment for the community navigation destination; the view model, the controller and both
 * callback objects live as long as this fragment instance, not as long as its view.
 */
@Suppress("TooManyFunctions")
class CommunityFragment : NavDestinationFragment(R.id.community) {

    /**
     * The same LoginManager instance is handed to the view model factory and used for registering
     * the callback and starting the login, so the view model and the fragment share it.
     */
    private val loginManager: LoginManager by lazy { LoginManager.getInstance() }
    /**
     * Created once per fragment; onActivityResult feeds it results, and it dispatches them to the
     * facebookCallback registered in onActivityCreated.
     */
    private val callbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }

    /**
     * Built on first access, which is the setController call in onActivityCreated; because it
     * lives on the fragment, a recreated view gets the same controller with the permission,
     * consent and Facebook flags read at that first access.
     */
    private val controller by unsynchronizedLazy { initController() }
    /**
     * The factory lambda runs only when the view model is first created, so requireContext needs
     * the fragment to be attached at that point.
     */
    private val viewModel: CommunityViewModelFlow by viewModels {
        CommunityViewModelFlow.Factory(
            firebaseAuth = FirebaseAuth.getInstance(),
            loginManager = loginManager,
            preferenceStorage = Injection.providePreferenceStorage(requireContext()),
            analyticsHelper = Injection.provideAnalyticsHelper(requireContext()),
            externalInviteIntentHelper = Injection.provideExternalInviteIntentHelper(requireContext()),
            permissionVerifier = Injection.providePermissionsVerifier(requireContext()),
            userRelationActionDelegate = Injection.provideUserRelationActionDelegate(requireContext()),
            friendsRepository = Injection.provideFriendsRepository(requireContext()),
            friendRequestsRepository = Injection.provideFriendRequestsRepository(requireContext()),
            partnersRepository = Injection.providePartnersRepository(requireContext()),
            usersRepository = Injection.provideUsersRepository(requireContext()),
            contactsRepository = Injection.provideContactsRepository(requireContext()),
            userRelationRepository = Injection.provideUserRelationRepository(requireContext()),
            getMatchedContactsUseCase = Injection.provideGetMatchedContactsUseCase(requireContext()),
            getMatchedFacebookContactsUseCase = Injection.provideGetMatchedFacebookContactsUseCase(requireContext())
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.community_fragment, container, false)
    }

    override fun onDestroyView() {
        // Clears the adapter while the view still exists (before super) so the destroyed
        // RecyclerView is detached from the controller's adapter, which outlives it and is set on
        // the next view.
        requireView().findViewById<EpoxyRecyclerView>(R.id.rv_items).adapter = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Links facebookCallback to callbackManager, so a login started by showFacebookLogin
        // reports back to the view model.
        loginManager.registerCallback(callbackManager, facebookCallback)

        requireView().findViewById<ImageButton>(R.id.btn_action).setOnClickListener {
            viewModel.globalSearchClicked()
        }

        requireView().findViewById<TextView>(R.id.btn_toolbar_friends).setOnClickListener {
            viewModel.viewAllFriendsClicked()
        }

        requireView().findViewById<TextView>(R.id.btn_toolbar_requests).setOnClickListener {
            viewModel.viewAllRequestsClicked()
        }

        requireView().findViewById<TextView>(R.id.btn_toolbar_suggestions).setOnClickListener {
            viewModel.viewAllSuggestionsClicked()
        }

        requireView().findViewById<TextView>(R.id.btn_toolbar_partners).setOnClickListener {
            viewModel.viewAllPartnersClicked()
        }

        requireView().findViewById<TextView>(R.id.btn_toolbar_contacts).setOnClickListener {
            viewModel.viewAllContactsClicked()
        }

        requireView().findViewById<TextView>(R.id.btn_toolbar_facebook).setOnClickListener {
            viewModel.viewAllFacebookClicked()
        }

        // First read of controller, so this line triggers initController and, through it, view
        // model creation if that has not yet happened.
        requireView().findViewById<EpoxyRecyclerView>(R.id.rv_items).setController(controller)

        // handleError gets the first chance at each error; when it returns true no snackbar is
        // shown, and a null error also shows nothing.
        viewModel.error.observe(viewLifecycleOwner, EventObserver { error ->
            if (handleError(error)) return@EventObserver

            error?.also {
                Snackbar.make(
                    requireView().findViewById<LinearLayout>(R.id.top_parent),
                    getErrorMessage(it),
                    Snackbar.LENGTH_LONG
                )
                    .show()
            }
        })

        // Maps each navigation instruction to one UI action; most navigate, while the rest open a
        // dialog, request a permission, compose an SMS or start Facebook login.
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver {
                when (it) {
                    CommunityContractFlow.ViewInstructions.NavigateToGlobalSearch -> {
                        navController.navigate(CommunityFragmentDirections.actionCommunityToGlobalUserSearchFragment())
                    }
                    is CommunityContractFlow.ViewInstructions.NavigateToFriends -> {
                        navController.navigate(CommunityFragmentDirections.actionCommunityToConnectionsFragment())
                    }
                    CommunityContractFlow.ViewInstructions.NavigateToRequests -> {
                        navController.navigate(CommunityFragmentDirections.actionCommunityToRequestsFragment())
                    }
                    CommunityContractFlow.ViewInstructions.NavigateToSuggestions -> {
                        navController.navigate(CommunityFragmentDirections.actionCommunityToFriendsSuggestionsFragment())
                    }
                    CommunityContractFlow.ViewInstructions.NavigateToPartners -> {
                        navController.navigate(CommunityFragmentDirections.actionCommunityToPartners())
                    }
                    CommunityContractFlow.ViewInstructions.NavigateToContacts -> {
                        navController.navigate(CommunityFragmentDirections.actionCommunityToContactsFragment())
                    }
                    CommunityContractFlow.ViewInstructions.AskForReadContactPermission -> {
                        requestContactsPermission()
                    }
                    CommunityContractFlow.ViewInstructions.AskForUploadContactsConsent -> {
                        requestUploadContactsConsent()
                    }
                    is CommunityContractFlow.ViewInstructions.ShowComposeSms -> {
                        // Uses the contact's first number, so the instruction must carry a contact
                        // with at least one number, since first() throws on an empty list.
                        sendSmsInvite(
                            number = it.contact.numbers.first(),
                            url = it.url
                        )
                    }
                    is CommunityContractFlow.ViewInstructions.NavigateToUserDetails -> {
                        // The selected user and relation travel as a navigation argument to the
                        // details screen.
                        navController.navigate(CommunityFragmentDirections.actionCommunityToUserDetailsFragment(it.userWithRelation))
                    }
                    is CommunityContractFlow.ViewInstructions.NavigateToShareProfile -> {
                        navController.navigate(CommunityFragmentDirections.actionCommunityToShareProfileFragment())
                    }
                    CommunityContractFlow.ViewInstructions.ShowContestFollowConfirmation -> {
                        showContestFollowConfirmationDialog()
                    }
                    CommunityContractFlow.ViewInstructions.ShowFacebookLoginConnect -> {
                        showFacebookLogin()
                    }
                    CommunityContractFlow.ViewInstructions.NavigateToFacebookFriends -> {
                        navController.navigate(
                            CommunityFragmentDirections.actionCommunityToFacebookTotalFriendsFragment()
                        )
                    }
                    CommunityContractFlow.ViewInstructions.ShowLoggedInFacebookUserDifferentThanLinkedPopUp -> {
                        showLoggedInFacebookUserDifferentThanLinkedPopUp()
                    }
                    CommunityContractFlow.ViewInstructions.ShowFacebookUserAlreadyLinkedToAnotherRentetorAccountPopUp -> {
                        showFacebookUserAlredyLinkedToAnotherRentetorAccountPopUp()
                    }
                }.exhaustive
        })

        // Each observer below copies one view model stream into the matching controller property,
        // so the list content depends only on these assignments.
        viewModel.userActionLoadingUserId.observe(viewLifecycleOwner, Observer {
            controller.userActionLoadingUserId = it
        })

        viewModel.totalFriendsCount.observe(viewLifecycleOwner, Observer {
            // A missing count is shown as zero.
            controller.totalFriendsCount = it ?: 0
        })

        viewModel.friends.observe(viewLifecycleOwner, Observer {
            controller.friends = it
        })

        viewModel.friendsActiveView.observe(viewLifecycleOwner, Observer {
            controller.friendsActiveView = it
        })

        viewModel.isShowingIncomingRequests.observe(viewLifecycleOwner, Observer {
            // Null is treated as false, so the controller always receives a definite flag.
            controller.isShowingIncomingRequests = it == true
        })

        viewModel.incomingRequests.observe(viewLifecycleOwner, Observer {
            controller.incomingRequests = it
        })

        viewModel.incomingRequestRejectLoadingUserId.observe(viewLifecycleOwner, Observer {
            controller.incomingRequestRejectLoadingUserId = it
        })

        viewModel.partners.observe(viewLifecycleOwner, Observer {
            controller.partners = it
        })

        viewModel.partnersActiveView.observe(viewLifecycleOwner, Observer {
            controller.partnersActiveView = it
        })

        viewModel.contest.observe(viewLifecycleOwner, Observer {
            controller.contest = it
        })

        viewModel.contestActiveView.observe(viewLifecycleOwner, Observer {
            controller.contestActiveView = it
        })

        viewModel.suggestions.observe(viewLifecycleOwner, Observer {
            controller.suggestions = it
        })

        viewModel.suggestionsActiveView.observe(viewLifecycleOwner, Observer {
            controller.suggestionsActiveView = it
        })

        viewModel.suggestionsDismissLoadingUserId.observe(viewLifecycleOwner, Observer {
            controller.suggestionsDismissLoadingUserId = it
        })

        viewModel.contactsActiveView.observe(viewLifecycleOwner, Observer {
            controller.contactsActiveView = it
        })

        viewModel.unrelatedContacts.observe(viewLifecycleOwner, Observer {
            controller.unrelatedContacts = it
        })

        viewModel.connectFacebookActiveView.observe(viewLifecycleOwner, Observer {
            controller.facebookActiveView = it
        })

        viewModel.facebookFriendList.observe(viewLifecycleOwner, Observer {
            controller.facebookFriendList = it
        })

        // A positive count, such as 3, puts the badge drawable at the start of the requests
        // button; 0 or less clears all four compound drawables.
        viewModel.friendRequestsNumber.observe(viewLifecycleOwner, Observer {
            if (it > 0) {
                requireView().findViewById<TextView>(R.id.btn_toolbar_requests)
                    .setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.rounded_blue_badge,
                        0,
                        0,
                        0
                    )
            } else {
                requireView().findViewById<TextView>(R.id.btn_toolbar_requests)
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the app settings screen opened when a
        // permission was permanently denied, so the view model can pick up permission changes made
        // outside the app.
        viewModel.syncExternalPermissions()
    }

    /**
     * The empty positive listener adds an OK button; tapping it only closes the dialog.
     */
    private fun showLoggedInFacebookUserDifferentThanLinkedPopUp() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_logged_in_facebook_user_different_than_linked_title)
            .setMessage(R.string.dialog_logged_in_facebook_user_different_than_linked_message)
            .setPositiveButton(R.string.generic_ok) { _, _ ->

            }
            .show()
    }

    private fun showFacebookUserAlredyLinkedToAnotherRentetorAccountPopUp() {
        // Uses the framework AlertDialog builder; as with the other dialogs, OK only closes it.
        android.app.AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_facebook_user_already_linked_to_another_rentetor_account_title)
            .setMessage(R.string.dialog_facebook_user_already_linked_to_another_rentetor_account_message)
            .setPositiveButton(R.string.generic_ok) { _, _ ->

            }
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Hands the result to callbackManager, which is how a finished Facebook login reaches
        // facebookCallback.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    private fun showFacebookLogin() {
        // Logging out first clears any stored Facebook session, so the login flow always starts
        // from a fresh sign-in before asking for profile, email and friends.
        LoginManager.getInstance().logOut()
        loginManager.logInWithReadPermissions(this, listOf("public_profile", "email", "user_friends"))
    }

    private fun sendSmsInvite(number: String, url: String) {
        // The sms: URI carries the recipient, for example a number 555123 gives sms:555123, and
        // the sms_body extra pre-fills the message with the invite text containing the url.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("sms:$number"))
        intent.putExtra("sms_body", getString(R.string.contacts_invite_sms_body, url))
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app on this device handles sms: links, so the invite is not sent.
        }
    }

    private fun requestContactsPermission() {
        // If READ_CONTACTS is already held, the view model is told at once and no system dialog
        // appears; otherwise the answer arrives later through onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(requireActivity(), Manifest.permission.READ_CONTACTS)) {
            viewModel.contactsPermissionGranted()
        } else {
            // The rationale string and the request code go to EasyPermissions, which returns the
            // code to permissionsCallback.
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.NSContactsUsageDescription),
                RC_PERMISSIONS_REQUEST_READ_CONTACTS,
                Manifest.permission.READ_CONTACTS
            )
        }
    }

    /**
     * Created once on first use and reused for every later consent request, so repeated requests
     * show the same dialog instance.
     */
    private val uploadContactsConsentAlertDialog: AlertDialog by lazy {
        uploadContactsConsentAlertDialogBuilder().create()
    }

    /**
     * Confirm and cancel each report the user's choice to the view model before the dialog closes.
     */
    private fun uploadContactsConsentAlertDialogBuilder(): AlertDialog.Builder {
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.NSContactsUsageDescription)
            .setPositiveButton(R.string.generic_confirm) { _, _ ->
                viewModel.uploadContactsConsentGranted()
            }
            .setNegativeButton(R.string.generic_cancel) { dialog, _ ->
                viewModel.uploadContactsConsentDenied()
                // Cancel dismisses explicitly; confirm relies on the dialog closing by default
                // after a button tap.
                dialog.dismiss()
            }
    }

    private fun requestUploadContactsConsent() {
        uploadContactsConsentAlertDialog.show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions sorts the results into granted and denied lists and calls
        // permissionsCallback accordingly.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            permissionsCallback
        )
    }

    /**
     * Converts the three Facebook login outcomes into view model calls; errors are passed on as
     * their string form.
     */
    private val facebookCallback: FacebookCallback<LoginResult> = object : FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult) {
            viewModel.onFacebookSignInSuccess(result)
        }

        override fun onCancel() {
            viewModel.onFacebookSignInCancel()
        }

        override fun onError(error: FacebookException) {
            viewModel.onFacebookSignInError(error.toString())
        }
    }

    /**
     * Ignores requestCode, since the only permission request made by this fragment is
     * READ_CONTACTS.
     */
    private val permissionsCallback = object : EasyPermissions.PermissionCallbacks {
        override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
            // A permanent denial opens the app settings dialog instead of telling the view model;
            // the change is picked up later by syncExternalPermissions in onResume.
            if (EasyPermissions.somePermissionPermanentlyDenied(requireActivity(), perms)) {
                AppSettingsDialog.Builder(requireActivity()).build().show()
            } else {
                viewModel.contactsPermissionDenied()
            }
        }

        override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
            viewModel.contactsPermissionGranted()
        }

        // Required by the interface; forwarding already happened in the fragment's own override.
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {}
    }

    /**
     * Informational only: OK closes the dialog and nothing is reported back.
     */
    private fun showContestFollowConfirmationDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.community_contest_follow_confirmation_dialog_title)
            .setMessage(R.string.community_contest_follow_confirmation_dialog_message)
            .setPositiveButton(R.string.generic_ok) { _, _ -> }
            .create()
            .show()
    }

    /**
     * Reads the permission, the upload consent and the Facebook link state once, so later changes
     * reach the controller only through the view model streams.
     */
    private fun initController(): CommunityController {
        val hasPermission = EasyPermissions.hasPermissions(
            requireActivity(),
            Manifest.permission.READ_CONTACTS
        )
        val hasUserContactsConsent = Injection
            .providePreferenceStorage(requireContext()).hasUserConsentedToContactsUpload

        // Facebook counts as linked whenever the SDK holds a current access token.
        val hasUserLinkedFacebook = AccessToken.getCurrentAccessToken() != null
        return CommunityController(
            hasPermission,
            hasUserContactsConsent,
            hasUserLinkedFacebook,
            Injection.provideResourceProvider(requireContext()),
            viewModel
        )
    }

    companion object {
        /**
         * Passed with the contacts permission request and returned by EasyPermissions with its
         * result.
         */
        const val RC_PERMISSIONS_REQUEST_READ_CONTACTS = 1235
    }
}
