/*
 * Hosts the navigation graph and bottom navigation bar. It plays a splash animation only when the
 * activity starts without a saved splash flag, and turns MainViewModel's LiveData streams into
 * navigation, dialogs, a toast and tab badges. onCreate wires every observer. Uris arrive through
 * the launch intent, onNewIntent and the Branch session opened in onStart, and each is handed to
 * the view model, which answers through navigation events. In-app update dialogs and the Play
 * update flow follow blockedVersionNavigation, and a non-OK update result sends the view model
 * back to check versions again. The splash flag and the NavController state are saved in
 * onSaveInstanceState and read back in onCreate, so a recreated activity skips the splash and can
 * keep its back stack.
 */
package com.rentetor.rentetor

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import androidx.lifecycle.ProcessLifecycleOwner
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.onesignal.OSSubscriptionObserver
import com.onesignal.OSSubscriptionStateChanges
import com.onesignal.OneSignal
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.extensions.isLaunchFromHistory
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.extensions.setupWithNavController
import com.rentetor.rentetor.ui.base.BaseActivity
import com.rentetor.rentetor.utils.removePaddings
import com.rentetor.rentetor.utils.unsynchronizedLazy
import io.branch.referral.Branch
import kotlinx.android.synthetic.main.activity_main.*
import timber.log.Timber

/**
 * Registered with OneSignal in onCreate, so onOSSubscriptionChanged receives push subscription
 * changes for the life of the app.
 */
class MainActivity : BaseActivity(), OSSubscriptionObserver {
    /**
     * Becomes true as soon as the splash starts. It is saved under KEY_SPLASH_STATE, so a
     * recreated activity shows the content directly.
     */
    private var hasShownSplash = false

    /**
     * Built lazily, so the factory first runs at the first observe call in onCreate. The view
     * model receives its own AppUpdateManager from AppUpdateManagerFactory, separate from the one
     * held below.
     */
    private val viewModel by viewModels<MainViewModel> {
        MainViewModel.Factory(
            AppUpdateManagerFactory.create(this),
            Injection.provideFireBaseRemoteConfig(this),
            Injection.providePreferenceStorage(this),
            Injection.provideResourceProvider(this),
            Injection.provideLoginCredentialsRepository(this),
            Injection.provideExternalInviteIntentHelper(this),
            Injection.provideChatConnectionManager(this),
            Injection.provideChatRepository(this),
            Injection.providePlacesRepository(this),
            Injection.provideUserProfileRepository(this),
            Injection.provideFriendsRepository(this),
            Injection.provideFriendRequestsRepository(this),
            Injection.provideContactsRepository(this),
            Injection.provideNotificationEventsRepository(this),
            Injection.provideUsersRepository(this),
            Injection.provideThankYouMessageRepository(this)
        )
    }

    private val preferenceStorage by unsynchronizedLazy {
        Injection.providePreferenceStorage(this)
    }

    /**
     * Created on first use, which happens in startUpdateFlow.
     */
    private val appUpdateManager: AppUpdateManager by unsynchronizedLazy {
        AppUpdateManagerFactory.create(this)
    }

    override fun getNavHostFragmentId() = R.id.nav_host_fragment_main

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate and setContentView, so the theme applies before any view is
        // inflated.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)

        // A null bundle (fresh start) or a missing key both give false, so the splash plays.
        hasShownSplash = savedInstanceState?.getBoolean(KEY_SPLASH_STATE, false)
            ?: false
        // Runs after setContentView because it reads and changes the splash and content views.
        computeSplash()

        // A null tint list lets the menu icons keep their own colors instead of a
        // selected/unselected tint.
        bottom_navigation.itemIconTintList = null
        bottom_navigation.removePaddings()
        // Links tab selection to navController, with R.id.timelineFragment passed to the project's
        // setupWithNavController extension.
        bottom_navigation.setupWithNavController(R.id.timelineFragment, navController)

        OneSignal.addSubscriptionObserver(this)
        // The chat connects while the app is in the foreground (ChatConnectionManager's ON_START, ON_STOP).
        ProcessLifecycleOwner.get().lifecycle.addObserver(Injection.provideChatConnectionManager(this))

        // A login request is ignored while the current destination is already one of the listed
        // login, registration or onboarding screens, so the flow is not started again on top of
        // itself. A null current destination drops the event.
        viewModel.navigateToLogin.observe(this, EventObserver {
            val currentDestination = navController.currentDestination
                ?: return@EventObserver
            when (currentDestination.id) {
                R.id.loginProvidersFragment,
                R.id.loginEmailFragment,
                R.id.smsValidationFragment,
                R.id.completeRegisterInformation,
                R.id.completeRegisterInformationPickerDialog,
                R.id.otherLoginOptionsBottomSheetDialog,
                R.id.recoverPasswordFragment,
                R.id.onboardFragment -> {
                    // IGNORE CHILDREN Navigation
                }
                else -> {
                    navController.navigate(NavGraphDirections.actionGlobalToLoginFlow())
                }
            }
        })


        viewModel.showBottomNavigation.observe(this, Observer { show ->
            bottom_navigation.setToVisibility(show)
        })

        // Handle the launch intent's uri unless the activity was launched from history
        if (intent?.isLaunchFromHistory != true) {
            // Skipping launches from history stops the uri of an old recents entry from navigating
            // again.
            viewModel.handleNavigationUri(intent?.data)
        }

        // Instructions that show dialogs or start the update flow can throw. Any exception is
        // logged and recorded in Crashlytics instead of crashing the activity. A null instruction
        // falls into the empty branch.
        viewModel.blockedVersionNavigation.observe(this, Observer { navigation ->
            val instruction = navigation.getContentIfNotHandled()
            Timber.d("navigation: $instruction")
            try {
                when (instruction) {
                    MainContract.BlockVersionViewInstructions.ShowUpdateBlockedVersionDialog -> {
                        showBlockUIUpdateDialog()
                    }
                    MainContract.BlockVersionViewInstructions.ShowUpdateUpdateAvailableDialog -> {
                        showUpdateDialog()
                    }
                    is MainContract.BlockVersionViewInstructions.StartUpdateFlow -> {
                        startUpdateFlow(instruction.appUpdateInfo)
                    }
                    // Opens the store listing through a global action of the nav graph.
                    MainContract.BlockVersionViewInstructions.NavigateToPlayServicesRentetorNewVersion -> navController
                        .navigate(NavGraphDirections.actionGlobalPlayStoreRentetorApp())
                    null -> {}
                }
            } catch (e: Exception) {
                Timber.e(e)
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        })

        // When the activity was recreated with saved NavController state, that state is restored
        // first. The instruction is then applied only if the restored destination is in the login
        // or onboarding flow; otherwise it is dropped, so the restored back stack stays as it was.
        viewModel.navigation.observe(this, Observer { navigation ->
            val instruction = navigation.getContentIfNotHandled()
            Timber.d("BOOMSHAKALAKA navigation: $instruction")
            if (savedInstanceState?.get(KEY_NAV_CONTROLLER_STATE) != null) {
                Timber.e("BOOMSHAKALAKA navigation: restored state content: $instruction")
                // restoreState nulls the bundle entry afterwards. Later emissions to this
                // observer, which capture the same savedInstanceState, therefore skip this branch.
                restoreState(savedInstanceState)
                val currentDestination = navController.currentDestination
                    ?: return@Observer
                when (currentDestination.id) {
                    R.id.loginProvidersFragment,
                    R.id.loginEmailFragment,
                    R.id.smsValidationFragment,
                    R.id.completeRegisterInformation,
                    R.id.completeRegisterInformationPickerDialog,
                    R.id.otherLoginOptionsBottomSheetDialog,
                    R.id.recoverPasswordFragment,
                    R.id.onboardFragment -> {
                        // IGNORE CHILDREN Navigation
                    }
                    else -> return@Observer
                }
            }
            try {
                when (instruction) {
                    MainContract.ViewInstructions.NavigateToCommunity -> {
                        navController.navigate(NavGraphDirections.actionGlobalFromOnboardingFlowToCommunityFragment())
                    }
                    MainContract.ViewInstructions.NavigateToFeed -> {
                        navController.navigate(NavGraphDirections.actionGlobalToTimelineFragment())
                    }
                    is MainContract.ViewInstructions.NavigateUsingDeepLink -> {
                        // launchSingleTop keeps a deep link to the destination already on top from
                        // stacking a second copy.
                        navController.navigate(
                            instruction.deepLink, NavOptions.Builder()
                                .setLaunchSingleTop(true)
                                .build()
                        )
                    }
                    is MainContract.ViewInstructions.NavigateToOnBoarding -> {
                        // The onboarding flow receives the login params and user profile carried
                        // by the instruction.
                        navController.navigate(
                            NavGraphDirections.actionGlobalToOnboardingFlow(
                                instruction.loginParams, instruction.userProfile
                            )
                        )
                    }
                    is MainContract.ViewInstructions.ShowThankYouMessageDialog -> {
                        navController.navigate(
                            NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(
                            instruction.thankYouMessage))
                    }
                    null -> {}
                }
            } catch (e: Exception) {
                Timber.e(e)
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        })

        // Errors are only logged here; nothing is shown to the user.
        viewModel.error.observe(this, Observer { error ->
            Timber.e("error: $error")
        })

        // The toast is built once and reused, so each logout result shows the same Toast object.
        val toast = Toast.makeText(this, R.string.settings_logging_out_overlay, Toast.LENGTH_LONG)
        viewModel.logoutResult.observe(this, Observer {
            toast.show()
        })

        // The numbers passed to addBadgeView are child positions in the bottom menu view. A null
        // count leaves the current badge unchanged.
        viewModel.unreadNotificationEventsCount.observe(this, Observer { unreadCount ->
            if (unreadCount != null) {
                addBadgeView(2, unreadCount)
            }
        })

        viewModel.incomingRequestsCount.observe(this, Observer { requestsCount ->
            if (requestsCount != null) {
                addBadgeView(3, requestsCount)
            }
        })

        viewModel.unreadChatMessagesCount.observe(this, Observer { unreadChatMessagesCount ->
            if (unreadChatMessagesCount != null) {
                addBadgeView(4, unreadChatMessagesCount)
            }
        })
    }

    /**
     * Shows either the splash or the main content. On a first show the flag is set at once, so a
     * save during the animation still records it. A post makes main_top_parent visible after 6000
     * ms whatever the animation does. The listener swaps the splash for the content on end or
     * cancel and removes itself first, so the swap runs once.
     */
    private fun computeSplash() {
        splash_animation_view.setToVisibility(!hasShownSplash)
        main_top_parent.setToVisibility(hasShownSplash)
        if (!hasShownSplash) {
            hasShownSplash = true
            main_top_parent.postDelayed({
                main_top_parent.visibility = View.VISIBLE
            }, 6000L)

            splash_animation_view.addAnimatorListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        splash_animation_view.removeAllAnimatorListeners()
                        // Animates the swap inside activity_top_parent. The cancel path swaps
                        // without a transition.
                        TransitionManager.beginDelayedTransition(activity_top_parent)
                        splash_animation_view.visibility = View.GONE
                        main_top_parent.visibility = View.VISIBLE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        splash_animation_view.removeAllAnimatorListeners()
                        splash_animation_view.visibility = View.GONE
                        main_top_parent.visibility = View.VISIBLE
                    }

                    override fun onAnimationStart(animation: Animator) {}

                })
        }
    }

    /**
     * A Branch session is started on every onStart with the current intent's data. Because
     * onNewIntent calls setIntent, this reads the latest intent.
     */
    override fun onStart() {
        super.onStart()
        val branch = Branch.getInstance()

        // Branch init
        branch.initSession(
            { referringParams, error ->
                if (error == null) {
                    Timber.d("Onesignal opt: ${referringParams!!.optString("opt", null)} id: ${referringParams.optLong("id", -1)}")
                    // Basic info
                    val baseLink: String? = referringParams.optString("~referring_link", null)

                    // deep link uri
                    val deepLink: String? = referringParams.optString("deeplink", null)

                    // Onesignal opt type
                    val opt: String? = referringParams.optString("opt", null)

                    // Onesignal opt id
                    val id: Long = referringParams.optLong("id", -1)

                    // Absent keys reach the view model as null strings and an id of -1. When
                    // Branch reports an error, nothing is passed on.
                    viewModel.parseBranchNavigationData(
                        MainContract.BranchNavigationData(
                            baseLink,
                            deepLink,
                            opt,
                            id
                        )
                    )
                }
            }, intent?.data, this
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation is delegated to navController's back stack.
        return navController.navigateUp()
    }

    /**
     * saveState can return null. In that case no navigation key is written, and the navigation
     * observer in onCreate skips restoration.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_SPLASH_STATE, hasShownSplash)
        navController.saveState()?.let {
            outState.putBundle(KEY_NAV_CONTROLLER_STATE, it)
        }
    }

    /**
     * Restores the NavController back stack from the saved bundle, and then nulls the entry so the
     * same state cannot be applied twice.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            val navBundle = savedInstanceState.getBundle(KEY_NAV_CONTROLLER_STATE)
            if (navBundle != null) {
                navController.restoreState(navBundle)
                // NOTE that here we are removing and putting to null that element from the bundle to avoid double restoration of states.
                // After restoring them we are going to warn the bundle that the state has been restored from this Bundle.
                savedInstanceState.putBundle(KEY_NAV_CONTROLLER_STATE, null)
            }
        }
    }

    /**
     * Check if update was cancelled or failed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK for the update request, including the user backing out,
        // asks the view model to check the remote config application versions again.
        if (requestCode == REQUEST_CODE_UPDATE && resultCode != Activity.RESULT_OK) {
            viewModel.checkFirebaseRemoteConfigApplicationVersions()
        }
    }

    /**
     * for when "singleTop" is enabled
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent replaces the activity's intent, so the Branch init in the next onStart and any
        // later reads of intent see this one.
        setIntent(intent)
        Timber.d("onNewIntent: $intent, hash: ${intent?.hashCode() ?: 0}, internalDeepLink: ${intent?.getBooleanExtra("internalDeepLink", false)}")
        if (intent?.isLaunchFromHistory != true) {
            viewModel.handleNavigationUri(intent?.data)
        }
    }

    /**
     * Debug the destination that is receiving fragments
     */
    @Suppress("unused")
    private fun debugDestination() {
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                super.onFragmentResumed(fm, f)
                Timber.d("fragment resumed: $f")
            }
        }, true)
    }

    /**
     * For a positive count, 1 to 99 is shown as is and 100 or more as "+99" (for example 150 gives
     * "+99"). Any earlier view tagged "badge" is removed before a newly inflated one is added, so
     * each item holds at most one. A count of zero or below only hides tagged badges and leaves
     * them attached. The casts require child 0 of bottom_navigation to be the menu view and its
     * children to be item views; otherwise they throw ClassCastException.
     */
    private fun addBadgeView(position: Int, newCount: Int) {
        if (newCount > 0) {
            val stringNewCount =
                if (newCount < 100) newCount.toString() else "+99"
            val view: View = bottom_navigation.getChildAt(0)
            val bottomNavigationMenuView = view as BottomNavigationMenuView
            val itemView = bottomNavigationMenuView.getChildAt(position)
            val bottomNavigationItemView = itemView as BottomNavigationItemView
            val badge = LayoutInflater.from(this)
                .inflate(
                    R.layout.bottom_view_notification_badge,
                    bottomNavigationMenuView,
                    false
                )
            val unreadMessagesCountTextView: TextView = badge.findViewById(R.id.tv_badge_count)
            unreadMessagesCountTextView.text = stringNewCount
            badge.tag = "badge"
            // findViewWithTag returns the first match. Every add is preceded by this removal, so
            // removing that one view is enough.
            bottomNavigationItemView.findViewWithTag<View>("badge")?.let { bottomNavigationItemView.removeView(it) }
            bottomNavigationItemView.addView(badge)
        } else {
            // Hide every badge attached to the item
            val view = bottom_navigation.getChildAt(0)
            val bottomNavigationMenuView = view as BottomNavigationMenuView
            val itemView = bottomNavigationMenuView.getChildAt(position)
            val bottomNavigationItemView = itemView as BottomNavigationItemView
            // All children are checked because a hidden badge stays attached until the next
            // positive count replaces it.
            for (i in 0 until bottomNavigationItemView.childCount) {
                if (bottomNavigationItemView.getChildAt(i).tag != null) {
                    if (bottomNavigationItemView.getChildAt(i).tag.toString() == "badge") {
                        bottomNavigationItemView.getChildAt(i).visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * The warning dialog: the update button asks the view model to check for an update, and cancel
     * only closes it. setCancelable(false) means back or an outside tap cannot close it, so one of
     * the two buttons must be used.
     */
    private fun showUpdateDialog() {
        val alertDialogUpdate = AlertDialog.Builder(this)
            .setPositiveButton(getString(R.string.dialog_outdated_app_warning_update_button)) { _, _ ->
                viewModel.checkUpdate()
            }
            .setNegativeButton(getString(R.string.generic_cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .setMessage(getString(R.string.dialog_outdated_app_warning_message))
            .setTitle(getString(R.string.dialog_outdated_app_warning_title))
            .setCancelable(false)
            .create()
        alertDialogUpdate.show()

    }

    /**
     * The blocking dialog has only the update button and cannot be cancelled, so tapping update is
     * the only way to close it.
     */
    private fun showBlockUIUpdateDialog() {
        val alertDialogUpdate = AlertDialog.Builder(this)
            .setPositiveButton(getString(R.string.dialog_outdated_app_block_update_button)) { _, _ ->
                viewModel.checkUpdate()
            }
            .setMessage(getString(R.string.dialog_outdated_app_block_message))
            .setTitle(getString(R.string.dialog_outdated_app_block_title))
            .setCancelable(false)
            .create()
        alertDialogUpdate.show()
    }

    @Throws(IntentSender.SendIntentException::class)
    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo) {
        // Starts the Play in-app update flow for the given info. Its outcome comes back through
        // onActivityResult under REQUEST_CODE_UPDATE.
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            1,
            this,
            REQUEST_CODE_UPDATE
        )
    }


    override fun onDestroy() {
        // Ends any running transitions on activity_top_parent, such as the splash swap, before the
        // views go away.
        TransitionManager.endTransitions(activity_top_parent)
        super.onDestroy()
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the result of the update flow.
         */
        const val REQUEST_CODE_UPDATE = 777
        const val BLOCK_APP_VERSION_KEY = "BLOCK_APP_VERSION"
        const val WARNING_APP_VERSION_KEY = "WARNING_APP_VERSION"

        /**
         * Bundle keys written in onSaveInstanceState and read in onCreate and restoreState.
         */
        const val KEY_SPLASH_STATE = "SPLASH_STATE"
        const val KEY_NAV_CONTROLLER_STATE = "NAV_CONTROLLER_STATE"

        /**
         * Held in the companion object, so a single value is shared across activity instances and
         * outlives recreation within the process.
         */
        var phoneAuthResendingToken: PhoneAuthProvider.ForceResendingToken? = null
    }

    override fun onOSSubscriptionChanged(stateChanges: OSSubscriptionStateChanges) {
        // Only the change from not subscribed to subscribed reports the OneSignal user id to the
        // view model. Every other change, including unsubscribing, is ignored.
        if (!stateChanges.from.subscribed && stateChanges.to.subscribed) {
            val oneSignalUserId = stateChanges.to.userId
            Timber.d("synchronized oneSignalUserId: $oneSignalUserId")
            viewModel.userSubscribedToOneSignal(oneSignalUserId)
        }
    }
}
