/*
 * Shows the users who liked one timeline event, picked by the eventId navigation argument, in an
 * Epoxy list with swipe-to-refresh and a shimmer placeholder. The view model is built from that
 * argument plus repositories from Injection. The controller sends user, action, refresh and retry
 * clicks back to the view model. Once the activity is created, the fragment observes the view
 * model's LiveData: navigation events drive the nav controller, relations and the loading user id
 * feed the controller, errors become snackbars, and list state drives both the loading visuals and
 * the paged list given to the controller.
 */
package com.rentetor.rentetor.ui.total_likes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.utils.unsynchronizedLazy
import kotlinx.android.synthetic.main.total_likes_fragment.*

class TotalLikesFragment : NavDestinationFragment(R.id.totalLikesFragment) {
    // The factory lambda runs only when viewModel is first read, so args and requireContext are
    // used once the fragment is attached.
    private val viewModel: TotalLikesViewModel by viewModels {
        TotalLikesViewModelFactory(
            eventId = args.eventId,
            userRelationRepository = Injection.provideUserRelationRepository(requireContext()),
            timelineEventsRepository = Injection.provideTimelineEventsRepository(requireContext()),
            userRelationActionDelegate = Injection.provideUserRelationActionDelegate(
                requireContext()
            )
        )
    }

    private val args: TotalLikesFragmentArgs by navArgs()
    // Created on first access in setupList; each callback is a bound reference to a view model
    // method.
    internal val controller: TotalLikesController by unsynchronizedLazy {
        TotalLikesController(
            viewModel::userClicked,
            viewModel::userActionClicked,
            viewModel::refreshClicked,
            viewModel::retryLoadPageRequest
        )
    }
    private lateinit var snackbar: Snackbar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.total_likes_fragment, container, false)
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the RecyclerView drop the controller's adapter when the view
        // is destroyed, since the lazily kept controller outlives the view.
        rv_total_likes.adapter = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Built once per view with an empty message and a white retry action that calls
        // refreshClicked.
        snackbar =
            Snackbar.make(top_parent, "", Snackbar.LENGTH_INDEFINITE)
                .setAction(
                    R.string.generic_retry
                ) {
                    viewModel.refreshClicked()
                }
                .setActionTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
        setupList()
        btn_nav_back.setOnClickListener { viewModel.backClicked() }
        viewModel.navigation.observe(viewLifecycleOwner, Observer {
            // A null from getContentIfNotHandled falls into the empty branch. The Unit and
            // exhaustive make the when an expression that must cover every case.
            when (val navEvent = it.getContentIfNotHandled()) {
                TotalLikesContract.ViewInstructions.NavigateUp -> {
                    navController.navigateUp()
                    Unit
                }
                is TotalLikesContract.ViewInstructions.NavigateToUserDetails -> {
                    navController.navigate(
                        TotalLikesFragmentDirections.actionGlobalUserDetails(
                            navEvent.userWithRelation
                        )
                    )
                }
                null -> {
                }
            }.exhaustive
        })
        viewModel.userRelations.observe(viewLifecycleOwner, Observer {
            controller.userRelations = it
        })
        viewModel.userActionLoadingUserId.observe(viewLifecycleOwner, Observer {
            controller.userActionLoadingUserId = it
        })
        viewModel.error.observe(viewLifecycleOwner, EventObserver { error ->
            if (handleError(error)) return@EventObserver
            error?.let { finalError ->
                Snackbar
                    .make(top_parent, getErrorMessage(finalError), Snackbar.LENGTH_LONG)
                    .show()
            }
        })
    }

    private fun setupList() {
        rv_total_likes.setController(controller)
        swipe_refresh.setOnRefreshListener {
            viewModel.refreshClicked()
        }
        viewModel.listState.observe(viewLifecycleOwner, Observer { state ->
            val isLoading = state is TotalLikesContract.ListState.LoadingList
            swipe_refresh.isRefreshing = isLoading
            sfl_item_add_friend_placeholder.setToVisibility(isLoading)
            if (isLoading) {
                sfl_item_add_friend_placeholder.startShimmer()
            } else {
                sfl_item_add_friend_placeholder.hideShimmer()
            }
            // the list stays visible while reloading already loaded results
            rv_total_likes.setToVisibility(!isLoading || (state as TotalLikesContract.ListState.LoadingList).results != null)
        })
        viewModel.listState.observe(viewLifecycleOwner, Observer { state ->
            EpoxyAsyncUtil.getAsyncBackgroundHandler().post {
                controller.listState = state
                when (state) {
                    is TotalLikesContract.ListState.LoadingList -> {
                        // On a reload this resubmits the previously loaded paged list; on a first
                        // load it submits null.
                        controller.submitList(state.results?.pagedList)
                    }
                    is TotalLikesContract.ListState.Results -> {
                        controller.submitList(state.pagedList)
                    }
                }
            }
        })
    }
}
