/*
 * Defines what the main screen and its view model exchange: ViewState holds the observable outputs
 * and ViewActions the calls the screen makes. The sealed classes list every authentication state,
 * onboarding stage, navigation target and version-check outcome the view model can report.
 * One-shot outputs (login redirect, navigation, version instructions, errors) are wrapped in
 * Event, while the bottom-bar flag, the sync flag and the counters are plain LiveData holding
 * their latest value.
 */
package com.rentetor.rentetor

import android.net.Uri
import androidx.lifecycle.LiveData
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.ThankYouMessage
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.ui.complete_register_information.LoginParams

interface MainContract {

    /**
     * A single type joining both halves, so the screen can keep one reference to read state and
     * send actions.
     */
    interface ViewModel : ViewState, ViewActions

    interface ViewState {
        val navigateToLogin: LiveData<Event<Unit>>
        val onBoardingStatus: LiveData<OnBoardingStatus>
        val navigation: LiveData<Event<ViewInstructions>>
        val blockedVersionNavigation: LiveData<Event<BlockVersionViewInstructions>>
        val error: LiveData<Event<Resource.Error>>
        val showBottomNavigation: LiveData<Boolean>
        val hasSynced: LiveData<Boolean>
        /**
         * The three badge counts are plain Int LiveData, not Event, so an observer that subscribes
         * later still gets the current number.
         */
        val unreadChatMessagesCount: LiveData<Int>
        val incomingRequestsCount: LiveData<Int>
        val unreadNotificationEventsCount: LiveData<Int>
    }

    interface ViewActions {
        fun logout()
        fun handleNavigationUri(deepLink: Uri?)
        fun parseBranchNavigationData(data: BranchNavigationData)
        fun bottomNavigationVisible(visible: Boolean)
        /**
         * Takes the same login data and optional profile that RequestCompleteAccount and
         * NavigateToOnBoarding carry.
         */
        fun requestFinishCreateAccount(loginParams: LoginParams, userProfile: UserProfile?)
        fun finishedOnBoarding()
        fun checkFirebaseRemoteConfigApplicationVersions()
        fun userSubscribedToOneSignal(oneSignalPlayerId: String)
    }

    /**
     * Sealed, so a when over it covers Authenticated, which carries the user id, and
     * UnAuthenticated without an else branch.
     */
    sealed class AuthenticationStatus {
        data class Authenticated(val userId: Long) : AuthenticationStatus()
        object UnAuthenticated : AuthenticationStatus()
    }

    sealed class OnBoardingStatus {
        object AlreadyCompleted : OnBoardingStatus()
        data class RequestCompleteAccount(
            val loginParams: LoginParams,
            val userProfile: UserProfile?
        ) : OnBoardingStatus()
        object EditingAccount : OnBoardingStatus()
        object FinishedAccountCreated : OnBoardingStatus()
    }

    /**
     * What a Branch session hands on: the referring link, an explicit deep link, and the OneSignal
     * opt type with its id (-1 when absent).
     */
    data class BranchNavigationData(
        val branchDeepLink: String?,
        val deepLink: String?,
        val type: String?,
        val id: Long?
    )

    sealed class ViewInstructions {
        object NavigateToFeed : ViewInstructions()
        object NavigateToCommunity : ViewInstructions()
        data class NavigateUsingDeepLink(val deepLink: Uri) : ViewInstructions()
        data class NavigateToOnBoarding(
            val loginParams: LoginParams,
            val userProfile: UserProfile?
        ) : ViewInstructions()
        data class ShowThankYouMessageDialog(val thankYouMessage: ThankYouMessage) : ViewInstructions()
    }

    /**
     * Version-check outcomes: two dialogs, an in-app update started from Play's AppUpdateInfo, and
     * a navigation case with no data.
     */
    sealed class BlockVersionViewInstructions {
        object ShowUpdateBlockedVersionDialog : BlockVersionViewInstructions()
        object ShowUpdateUpdateAvailableDialog : BlockVersionViewInstructions()
        data class StartUpdateFlow(val appUpdateInfo: AppUpdateInfo) : BlockVersionViewInstructions()
        object NavigateToPlayServicesRentetorNewVersion : BlockVersionViewInstructions()
    }
}
