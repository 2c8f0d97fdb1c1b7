/*
 * Shows the paged notification list and turns view model output into UI updates and navigation.
 * The view model is built through a factory with dependencies from Injection. The Epoxy controller
 * forwards item clicks, retry and empty state taps to view model methods. In onActivityCreated the
 * fragment connects the controller, swipe refresh and back button, then observes each LiveData
 * with the view lifecycle. List and network state updates go to Epoxy's background handler, while
 * errors, navigation and the refresh spinner are handled on the observer callback.
 */
package com.rentetor.rentetor.ui.notification_center

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.utils.ImeUtils
import com.rentetor.rentetor.utils.unsynchronizedLazy

class NotificationCenterFragment : NavDestinationFragment(R.id.notificationCenter) {

    /**
     * The factory lambda calls requireContext, so it is valid only once the fragment is attached;
     * the viewModels delegate runs it when the view model is first read.
     */
    private val viewModel: NotificationCenterViewModel by viewModels {
        val notificationEventsRepository =
            Injection.provideNotificationEventsRepository(requireContext())
        val resourceProvider = Injection.provideResourceProvider(requireContext())
        NotificationCenterViewModel.Factory(notificationEventsRepository, resourceProvider)
    }
    /**
     * The controller is a fragment field, not tied to the view, so a recreated view is given the
     * same controller again in onActivityCreated.
     */
    private val controller by unsynchronizedLazy {
        NotificationEventsController(
            Injection.provideResourceProvider(requireContext()),
            viewModel::notificationEventClicked,
            viewModel::userClicked,
            viewModel::retryClicked,
            viewModel::emptyStateClicked
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.notification_center_fragment, container, false)
    }

    override fun onDestroyView() {
        // The adapter is detached while the view still exists, so the RecyclerView stops holding
        // the controller's adapter once the view is torn down.
        requireView().findViewById<EpoxyRecyclerView>(R.id.rv_items).adapter = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<EpoxyRecyclerView>(R.id.rv_items)
            .setController(controller)
        // Swiping only notifies the view model; the spinner is turned off through the
        // areNotificationsRefreshing observer below, not here.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
            .setOnRefreshListener {
                viewModel.refreshClicked()
            }
        requireView().findViewById<ImageButton>(R.id.btn_back).setOnClickListener {
            viewModel.backClicked()
        }

        // contentIfNotHandled yields null for an event already consumed, and then nothing is
        // shown. Otherwise the server message is preferred, with the error type's string resource
        // as fallback.
        viewModel.error.observe(viewLifecycleOwner, Observer { event ->
            val error = event?.contentIfNotHandled
            requireView().findViewById<LinearLayout>(R.id.top_parent).let { view ->
                error?.let {
                    val errorMessage = it.errorMessage ?: getString(it.type.stringRes)
                    Snackbar.make(view, errorMessage, Snackbar.LENGTH_LONG).show()
                    ImeUtils.hideIme(view)
                }
            }
        })
        // The null branch covers already handled events, so the when has a case for every value.
        viewModel.navigation.observe(viewLifecycleOwner, Observer { event ->
            when (val viewInstructions = event.contentIfNotHandled) {
                NotificationCenterContract.ViewInstructions.NavigateBack -> {
                    navController.navigateUp()
                }
                is NotificationCenterContract.ViewInstructions.NavigateToPreparePostDetails -> {
                    navController.navigate(
                        NotificationCenterFragmentDirections.actionNotificationCenterToPreparePostDetails(
                            viewInstructions.eventId,
                            viewInstructions.commentId,
                            viewInstructions.replyId
                        )
                    )
                }
                is NotificationCenterContract.ViewInstructions.NavigateToPrepareUserDetails -> {
                    // The user details screen is opened with the fixed string "user", null for the
                    // second argument, and the user id.
                    navController.navigate(
                        NotificationCenterFragmentDirections.actionGoToPrepareUserDetailsFragment(
                            "user",
                            null,
                            viewInstructions.userId
                        )
                    )
                }
                is NotificationCenterContract.ViewInstructions.NavigateToShareProfile -> {
                    navController.navigate(
                        NotificationCenterFragmentDirections.actionNotificationCenterToShareProfileFragment()
                    )
                }
                null -> {
                }
            }.exhaustive
        })
        // Lists are handed to the controller on Epoxy's async background handler, so model
        // building runs off the main thread.
        viewModel.notifications.observe(viewLifecycleOwner, Observer { submitList ->
            EpoxyAsyncUtil.getAsyncBackgroundHandler().post {
                controller.submitList(submitList)
            }
        })
        viewModel.notificationsNetworkState.observe(viewLifecycleOwner, Observer { resource ->
            EpoxyAsyncUtil.getAsyncBackgroundHandler().post {
                controller.networkState = resource
            }
        })
        viewModel.areNotificationsRefreshing.observe(viewLifecycleOwner, Observer {
            // The spinner mirrors the view model's flag and stops only when the flag becomes
            // false.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = it
        })
    }
}
