/*
 * Base for screens that share the activity-scoped MainViewModel and its error handling. On each
 * start, a screen tells the view model whether the bottom navigation should show. That choice
 * comes from the constructor flag, which defaults to shown.
 */
package com.rentetor.rentetor.ui.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.MainViewModel
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.network.ApiErrorType
import com.rentetor.rentetor.utils.ImeUtils

/**
 * Subclasses pass false to hide the bottom navigation while they are started.
 */
abstract class BaseFragment(val showBottomNavigation: Boolean = true) : Fragment() {
    val mainViewModel: MainViewModel by activityViewModels {
        MainViewModel.Factory(
            AppUpdateManagerFactory.create(requireContext()),
            Injection.provideFireBaseRemoteConfig(requireContext()),
            Injection.providePreferenceStorage(requireContext()),
            Injection.provideResourceProvider(requireContext()),
            Injection.provideLoginCredentialsRepository(requireContext()),
            Injection.provideExternalInviteIntentHelper(requireContext()),
            Injection.provideChatConnectionManager(requireContext()),
            Injection.provideChatRepository(requireContext()),
            Injection.providePlacesRepository(requireContext()),
            Injection.provideUserProfileRepository(requireContext()),
            Injection.provideFriendsRepository(requireContext()),
            Injection.provideFriendRequestsRepository(requireContext()),
            Injection.provideContactsRepository(requireContext()),
            Injection.provideNotificationEventsRepository(requireContext()),
            Injection.provideUsersRepository(requireContext()),
            Injection.provideThankYouMessageRepository(requireContext())
        )
    }

    /**
     * An unauthorized error hides the keyboard and logs out, returning true; any other or null
     * error returns false so the caller handles it.
     */
    fun handleError(error: Resource.Error?): Boolean {
        return when (error?.type) {
            ApiErrorType.UNAUTHORIZED_API_ERROR -> {
                view?.let { ImeUtils.hideIme(it) }
                mainViewModel.logout()
                true
            }
            else -> false
        }
    }

    /**
     * Error text is never null: a null errorMessage falls back to the type's localized string.
     */
    fun getErrorMessage(error: Resource.Error): String {
        return error.errorMessage ?: getString(error.type.stringRes)
    }

    /**
     * Runs on every start, so returning to this screen reapplies its own flag after another screen
     * changed it.
     */
    override fun onStart() {
        super.onStart()

        mainViewModel.bottomNavigationVisible(showBottomNavigation)
    }
}
