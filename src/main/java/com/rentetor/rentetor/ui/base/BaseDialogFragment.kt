/*
 * Base for dialogs that share the activity-scoped MainViewModel and reach navigation through the
 * fragment hosting them. handleError turns an unauthorized API error into a logout, hiding the
 * keyboard first, and reports whether it acted. getErrorMessage then gives the text for any error
 * left over.
 */
package com.rentetor.rentetor.ui.base

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.MainViewModel
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.network.ApiErrorType
import com.rentetor.rentetor.utils.ImeUtils

abstract class BaseDialogFragment : DialogFragment() {
    /**
     * Lazy, so it is resolved on first access; requireParentFragment throws IllegalStateException
     * when the dialog has no parent fragment, and requireView throws when that parent has no view.
     */
    val navController: NavController by lazy {
        Navigation.findNavController(requireParentFragment().requireView())
    }
    /**
     * Scoped to the activity, so the factory runs only if no instance exists yet, and other
     * fragments of the same activity get this same instance.
     */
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
     * Returns true only when the error was consumed by logging out; a null error gives a null type
     * and falls through to false.
     */
    fun handleError(error: Resource.Error?): Boolean {
        when (error?.type) {
            ApiErrorType.UNAUTHORIZED_API_ERROR -> {
                // The view can be null when the dialog's view was never created or is gone.
                view?.let { ImeUtils.hideIme(it) }
                mainViewModel.logout()
                return true
            }
            else -> return false
        }
    }

    /**
     * A message from the error itself wins; otherwise the string resource tied to its type is
     * used.
     */
    fun getErrorMessage(error: Resource.Error): String {
        return error.errorMessage ?: getString(error.type.stringRes)
    }
}
