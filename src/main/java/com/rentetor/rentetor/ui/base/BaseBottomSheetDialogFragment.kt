/*
 * Bottom sheets share the host activity's MainViewModel, find their NavController through the
 * parent fragment and handle API errors the same way. handleError handles unauthorized errors by
 * hiding the keyboard and logging out, and returns true so that callers skip further handling. Any
 * other error returns false. getErrorMessage prefers the error's own message and falls back to the
 * string resource for its type.
 */
package com.rentetor.rentetor.ui.base

import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.MainViewModel
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.network.ApiErrorType
import com.rentetor.rentetor.utils.ImeUtils

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * This instance is activity-scoped and shared. The factory and its requireContext calls run
     * only when no instance exists yet, so the fragment must be attached at that point.
     */
    val mainViewModel by activityViewModels<MainViewModel> {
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

    val navController: NavController by lazy {
        // The sheet's view lives in the dialog window, outside the nav host. The lookup therefore
        // starts from the parent fragment's view, which must already be created.
        Navigation.findNavController(requireParentFragment().requireView())
    }

    /**
     * A null error or any type other than UNAUTHORIZED_API_ERROR returns false.
     */
    fun handleError(error: Resource.Error?): Boolean {
        when (error?.type) {
            ApiErrorType.UNAUTHORIZED_API_ERROR -> {
                view?.let { ImeUtils.hideIme(it) }
                mainViewModel.logout()
                return true
            }
        }
        return false
    }

    fun getErrorMessage(error: Resource.Error) = error.errorMessage ?: getString(error.type.stringRes)
}
