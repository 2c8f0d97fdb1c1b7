/*
 * Shows a user's incoming and outgoing friend requests, split across two tabs over one Epoxy list.
 * User input from the tabs, toolbar, swipe refresh, dialogs and list callbacks is forwarded to
 * RequestsViewModel. The view model's LiveData drives the controller's data, the selected tab, the
 * unread badge, the loading views, and one-off navigation or dialog instructions. Every observer
 * is registered in onActivityCreated against viewLifecycleOwner, so the observers end with the
 * view and are registered again when it is recreated.
 */
package com.rentetor.rentetor.ui.friends_overview.requests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.FriendRequestStatus
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.addOnTabSelectedListener
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.utils.unsynchronizedLazy
import com.rentetor.rentetor.views.LoadingView

/**
 * Fragment bound to the requestsFragment navigation destination; navController and the
 * handleError/getErrorMessage helpers it calls come from NavDestinationFragment.
 */
class RequestsFragment : NavDestinationFragment(R.id.requestsFragment) {

    /**
     * The factory is only built on the first read of viewModel, and requireContext() supplies the
     * three Injection dependencies, so the fragment must be attached by then.
     */
    private val viewModel: RequestsViewModel by viewModels {
        RequestsViewModelFactory(
            Injection.provideFriendRequestsRepository(requireContext()),
            Injection.provideUserRelationActionDelegate(requireContext()),
            Injection.provideUserRelationRepository(requireContext())
        )
    }

    /**
     * Each callback is a bound reference, so it captures the view model instance that exists when
     * the controller is first read in setupRequestsList.
     */
    private val controller by unsynchronizedLazy {
        RequestsController(
            requireContext(),
            viewModel::friendRequestClicked,
            viewModel::userActionClicked,
            viewModel::searchClicked
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.requests_fragment, container, false)
    }

    override fun onDestroyView() {
        // The controller is a fragment property that outlives each view, so the old RecyclerView
        // is detached from it here before the view goes away.
        requireView().findViewById<EpoxyRecyclerView>(R.id.rv_requests).adapter = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.error.observe(viewLifecycleOwner, Observer { event ->
            val error = event?.getContentIfNotHandled()
            // When handleError returns true nothing else happens; otherwise only a non-null error
            // reaches the snackbar.
            if (handleError(error)) {
                // Error was handled
            } else if (error != null) {
                Snackbar.make(
                    requireView().findViewById<ConstraintLayout>(R.id.top_parent),
                    getErrorMessage(error),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        })

        viewModel.navigation.observe(viewLifecycleOwner, Observer { event ->
            val instruction = event.getContentIfNotHandled()
            // A null instruction falls through to Unit, so an event whose content was already
            // taken does nothing.
            when (instruction) {
                is RequestsContract.ViewInstruction.NavigateToUserDetails -> {
                    navController.navigate(
                        RequestsFragmentDirections.actionRequestsFragmentToUserDetailsFragment(
                            instruction.userWithRelation
                        )
                    )
                }
                RequestsContract.ViewInstruction.NavigateBack -> {
                    navController.navigateUp()
                }
                is RequestsContract.ViewInstruction.ShowRejectFriendConfirmationDialog -> {
                    showRejectRequestConfirmationDialog(instruction.user)
                }
                is RequestsContract.ViewInstruction.ShowCancelFriendConfirmationDialog -> {
                    showCancelRequestConfirmationDialog(instruction.user)
                }
                is RequestsContract.ViewInstruction.NavigateToGlobalSearch -> {
                    launchGlobalSearch()
                }
                null -> Unit
            }.exhaustive
        })

        setupToolbar()

        setupTabsbar()

        setupSwipeRefresh()

        setupRequestsList()

        // Exactly one of the list and the loading view is visible: for example LOADING shows only
        // the loading view, and any other state shows only the list.
        viewModel.contentState.observe(
            viewLifecycleOwner,
            Observer { contentState ->
                requireView().findViewById<EpoxyRecyclerView>(R.id.rv_requests).setToVisibility(
                    contentState != RequestsContract.ContentState.LOADING
                )
                requireView().findViewById<LoadingView>(R.id.lv_requests_loading_state).setToVisibility(
                    contentState == RequestsContract.ContentState.LOADING
                )
            }
        )
    }

    private fun setupToolbar() {
        requireView().findViewById<ImageButton>(R.id.btn_nav_back).setOnClickListener {
            viewModel.backClicked()
        }

        requireView().findViewById<ImageButton>(R.id.btn_action).setOnClickListener {
            viewModel.searchClicked()
        }
    }

    private fun setupTabsbar() {
        // Inflated with a null parent because it becomes the first tab's custom view, not a child
        // of this layout.
        val customTabView = LayoutInflater.from(requireContext()).inflate(
            R.layout.custom_tab_requests, null
        )
        val tabReceivedRequestsTextView = customTabView.findViewById<TextView>(R.id.tv_tab)
        tabReceivedRequestsTextView.text =
            getString(R.string.friend_requests_item_status_incoming)

        // The double-bang means the tab layout must already contain a tab at position 0, or this
        // throws.
        val tab = requireView().findViewById<TabLayout>(R.id.tb_request_selector).getTabAt(0)!!
        tab.customView = customTabView

        // Position 0 maps to INCOMING and 1 to OUTGOING; any other position is ignored.
        requireView().findViewById<TabLayout>(R.id.tb_request_selector).addOnTabSelectedListener { tab ->
            when (tab.position) {
                0 -> viewModel.showRequests(FriendRequestStatus.INCOMING)
                1 -> viewModel.showRequests(FriendRequestStatus.OUTGOING)
                else -> Unit
            }.exhaustive
        }

        // Keeps the selected tab in line with the view model's selection, so a selection made by
        // the view model is reflected in the tab bar as well.
        viewModel.selectedFriendsType.observe(
            viewLifecycleOwner,
            Observer { selectedFriendsType ->
                when (selectedFriendsType) {
                    FriendRequestStatus.INCOMING -> {
                        requireView().findViewById<TabLayout>(R.id.tb_request_selector).getTabAt(0)?.select()
                    }
                    FriendRequestStatus.OUTGOING -> {
                        requireView().findViewById<TabLayout>(R.id.tb_request_selector).getTabAt(1)?.select()
                    }
                    null -> Unit
                }.exhaustive
            }
        )

        // For example, 3 pending incoming requests put the blue badge at the start of the first
        // tab's label, and 0 clears every compound drawable from it.
        viewModel.incomingRequestsNumber.observe(viewLifecycleOwner, Observer { number ->
            if (number > 0) {
                tabReceivedRequestsTextView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.rounded_blue_badge, 0, 0, 0
                )
            } else {
                tabReceivedRequestsTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        })
    }

    private fun setupSwipeRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).run {
            setOnRefreshListener {
                viewModel.refreshRequestsSwiped()
            }
        }

        // This only ever turns the spinner off, and only once loading has finished while it is
        // showing, so loads that no swipe started never show it.
        viewModel.isLoadingFriendsRequests.observe(viewLifecycleOwner, Observer { isLoading ->
            if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing &&
                !isLoading
            ) {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing =
                    false
            }
        })
    }

    private fun setupRequestsList() {
        // Attaches the controller to the list and builds its models right away; the observers
        // below then push each new value into the controller.
        requireView().findViewById<EpoxyRecyclerView>(R.id.rv_requests).setControllerAndBuildModels(
            controller
        )

        // The same selectedFriendsType stream also drives the tabs in setupTabsbar; here it
        // chooses which request list the controller shows.
        viewModel.selectedFriendsType.observe(viewLifecycleOwner, Observer {
            controller.showRequestType = it
        })

        viewModel.incomingRequests.observe(viewLifecycleOwner, Observer {
            controller.incomingRequests = it
        })

        viewModel.outgoingRequests.observe(viewLifecycleOwner, Observer {
            controller.outgoingRequests = it
        })

        // Ids of users whose primary or secondary action is in progress, passed on so the
        // controller can mark those rows.
        viewModel.userActionLoadingUserId.observe(viewLifecycleOwner, Observer {
            controller.userActionLoadingUserId = it
        })

        viewModel.secondaryUserActionLoadingUserId.observe(viewLifecycleOwner, Observer {
            controller.secondaryUserActionLoadingUserId = it
        })
    }

    /**
     * The user's username is formatted into the message; only the positive button tells the view
     * model, while the negative one just dismisses the dialog.
     */
    private fun showCancelRequestConfirmationDialog(user: UserWithRelation) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.friend_requests_cancel_friend_request_dialog_title)
            .setMessage(
                resources.getString(
                    R.string.friend_requests_cancel_friend_request_dialog_message,
                    user.user.username
                )
            )
            .setPositiveButton(R.string.generic_remove) { _, _ ->
                viewModel.cancelFriendRequestConfirmed(user)
            }
            .setNegativeButton(R.string.generic_cancel) { di, _ ->
                di.dismiss()
            }.create().show()
    }

    /**
     * Same flow as the cancel dialog, but confirming rejects the incoming request instead of
     * cancelling an outgoing one.
     */
    private fun showRejectRequestConfirmationDialog(user: UserWithRelation) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.friend_requests_reject_friend_request_dialog_title)
            .setMessage(
                resources.getString(
                    R.string.friend_requests_reject_friend_request_dialog_message,
                    user.user.username
                )
            )
            .setPositiveButton(R.string.generic_remove) { _, _ ->
                viewModel.rejectFriendRequestConfirmed(user)
            }
            .setNegativeButton(R.string.generic_cancel) { di, _ ->
                di.dismiss()
            }.create().show()
    }

    /**
     * Reached only through the NavigateToGlobalSearch instruction; the toolbar action and the
     * controller both go through viewModel.searchClicked first.
     */
    private fun launchGlobalSearch() {
        navController.navigate(
            RequestsFragmentDirections.actionRequestsFragmentToGlobalUserSearchFragment()
        )
    }
}
