/*
 * Shows the blocked accounts and links them to a view model built with the users, friend request,
 * user relation and followers repositories from Injection. The view model pushes state through
 * LiveData. The list state and the loading user id go to an Epoxy controller, while error and
 * navigation events are unwrapped by EventObserver. List taps call the view model directly through
 * method references. An unblock goes through a confirmation dialog before the view model is told.
 */
package com.rentetor.rentetor.ui.blocked_accounts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.views.LoadingView

class BlockedAccountsFragment : NavDestinationFragment(R.id.blockedAccounts) {
    /**
     * Lazy because the bound references read viewModel when created, so it is first needed in
     * onActivityCreated, once the fragment is attached and requireContext works.
     */
    private val controller by lazy {
        BlockedAccountsController(viewModel::userClicked, viewModel::userActionClicked, viewModel::retryRequestClicked)
    }

    /**
     * The factory runs only when the view model is first created for this fragment; later lookups
     * reuse that instance.
     */
    private val viewModel: BlockedAccountsViewModel by viewModels {
        BlockedAccountsViewModel.Factory(
            Injection.provideUsersRepository(requireContext()),
            Injection.provideFriendRequestsRepository(requireContext()),
            Injection.provideUserRelationRepository(requireContext()),
            Injection.provideFollowersRepository(requireContext())
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.blocked_accounts_fragment, container, false)
    }

    override fun onDestroyView() {
        // The controller is a fragment field and outlives the view, so the adapter is cleared
        // before the view goes away and is set again on the next build.
        requireView().findViewById<EpoxyRecyclerView>(R.id.rv_data).adapter = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after onCreateView has inflated the layout, so requireView finds the recycler view.
        requireView().findViewById<EpoxyRecyclerView>(R.id.rv_data).setControllerAndBuildModels(controller)
        requireView().findViewById<ImageButton>(R.id.btn_nav_back).setOnClickListener { viewModel.backClicked() }

        viewModel.error.observe(viewLifecycleOwner, EventObserver { error ->
            if (!handleError(error) && error != null) {
                Snackbar.make(
                    requireView().findViewById<ConstraintLayout>(R.id.top_parent),
                    getErrorMessage(error),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })

        viewModel.navigation.observe(viewLifecycleOwner, EventObserver { instructions ->
            when (instructions) {
                BlockedAccountsContract.ViewInstructions.NavigateBack -> navController.navigateUp()
                is BlockedAccountsContract.ViewInstructions.ShowUnblockConfirmation -> showUnblockConfirmationDialog(
                    instructions.user
                )
                is BlockedAccountsContract.ViewInstructions.NavigateToUserDetails -> navController.navigate(
                    BlockedAccountsFragmentDirections.actionBlockedAccountsToUserDetailsFragment(instructions.userWithRelation)
                )
            }
        })

        viewModel.listState.observe(viewLifecycleOwner) {
            // The loading view is visible only for LoadingList, yet the controller still receives
            // every state, that one included.
            requireView().findViewById<LoadingView>(R.id.loading).setToVisibility(it is BlockedAccountsContract.ViewState.ListState.LoadingList)
            controller.listState = it
        }

        viewModel.userActionLoadingUserId.observe(viewLifecycleOwner) {
            controller.userActionLoadingUserId = it
        }
    }

    /**
     * Only the confirm button calls unblockConfirmed with this same user; cancel just dismisses,
     * so the view model never hears of it.
     */
    private fun showUnblockConfirmationDialog(user: UserWithRelation) {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.dialog_unblock_user_confirmation_title, user.user.username))
            .setMessage(R.string.dialog_unblock_user_confirmation_message)
            .setPositiveButton(R.string.dialog_unblock_user_confirmation_confirm_button) { _, _ ->
                viewModel.unblockConfirmed(user)
            }
            .setNegativeButton(R.string.generic_cancel) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }
}
