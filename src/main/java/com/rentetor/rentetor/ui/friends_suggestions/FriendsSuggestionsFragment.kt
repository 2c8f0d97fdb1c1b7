/*
 * Shows suggested users in an Epoxy recycler view, backed by a view model built from user,
 * relation and relation-action dependencies. Refresh, search, back and row clicks are forwarded to
 * the view model. The fragment observes the view model's streams for errors, navigation, list
 * content, content state and loading flags, and turns each into snackbars, navigation calls or
 * view visibility. List data and per-user loading ids are handed to the controller on Epoxy's
 * async background handler. Wiring is done in onActivityCreated once the view exists, and the
 * recycler's adapter is cleared in onDestroyView.
 */
package com.rentetor.rentetor.ui.friends_suggestions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.utils.unsynchronizedLazy
import com.rentetor.rentetor.views.LoadingView

class FriendsSuggestionsFragment : NavDestinationFragment(destinationId = R.id.friendsSuggestionsFragment) {

    /**
     * The factory lambda runs only on first access, so requireContext is called then and the
     * fragment must already be attached.
     */
    private val viewModel: FriendsSuggestionsViewModel by viewModels {
        FriendsSuggestionsViewModel.Factory(
                Injection.provideUsersRepository(requireContext()),
                Injection.provideUserRelationActionDelegate(requireContext()),
                Injection.provideUserRelationRepository(requireContext())
        )
    }

    /**
     * Built on first access; its callbacks are view model method references, so touching the
     * controller also creates the view model.
     */
    val controller by unsynchronizedLazy {
        FriendsSuggestionsController(
                userClicked = viewModel::userClicked,
                userActionClicked = viewModel::userActionClicked
        )
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.suggestions_friends_fragment, container, false)
    }

    override fun onDestroyView() {
        // Runs before super while the view still exists; the controller is a fragment property and
        // outlives the view, so the recycler is detached from its adapter here.
        requireView().findViewById<EpoxyRecyclerView>(R.id.rv_suggestions).adapter = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Wiring.
        this.requireView().findViewById<EpoxyRecyclerView>(R.id.rv_suggestions)
                .setController(controller)
        this.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
                .setOnRefreshListener { viewModel.refreshClicked() }
        this.requireView().findViewById<ImageButton>(R.id.btn_action)
                .setOnClickListener { viewModel.searchClicked() }
        this.requireView().findViewById<ImageButton>(R.id.btn_nav_back)
                .setOnClickListener { viewModel.backClicked() }

        // Event handlers.
        viewModel.error.observe(viewLifecycleOwner, Observer { error ->
            error?.contentIfNotHandled?.let {
                // When the error has no message of its own, the text falls back to the string
                // resource of its type; if contentIfNotHandled yields null, no snackbar is shown.
                Snackbar.make(requireView().findViewById<ConstraintLayout>(R.id.top_parent), it.errorMessage
                        ?: getString(it.type.stringRes), Snackbar.LENGTH_LONG)
                        .show()
            }
        })
        viewModel.navigation.observe(viewLifecycleOwner, Observer { navigation ->
            when (val instruction = navigation.contentIfNotHandled) {
                // Null means there is no pending instruction and is ignored; exhaustive makes the
                // compiler require every instruction type to be handled.
                FriendsSuggestionsContract.ViewInstructions.NavigateBack -> navController.navigateUp()
                is FriendsSuggestionsContract.ViewInstructions.NavigateToUserDetails -> navController.navigate(
                        FriendsSuggestionsFragmentDirections.actionFriendsSuggestionsFragmentToUserDetailsFragment(instruction.userWithRelation)
                )
                is FriendsSuggestionsContract.ViewInstructions.NavigateToSearch -> navController.navigate(
                        FriendsSuggestionsFragmentDirections.actionFriendsSuggestionsFragmentToGlobalUserSearchFragment()
                )
                null -> Unit
            }.exhaustive
        })

        viewModel.suggestions.observe(viewLifecycleOwner, Observer { users ->
            EpoxyAsyncUtil.getAsyncBackgroundHandler().post {
                // Posted to Epoxy's background handler so model building runs off the main thread;
                // all three controller updates go through this handler and run in the order
                // posted.
                controller.suggestions = users
            }
        })
        // At most one of the list, empty-state and loading views is visible for a given state.
        viewModel.contentState.observe(viewLifecycleOwner, Observer {
            this.requireView().findViewById<EpoxyRecyclerView>(R.id.rv_suggestions)
                    .setToVisibility(it == FriendsSuggestionsContract.ContentState.PRESENT)
            this.requireView().findViewById<View>(R.id.cl_suggestions_empty_state)
                    .setToVisibility(it == FriendsSuggestionsContract.ContentState.EMPTY)
            this.requireView().findViewById<LoadingView>(R.id.lv_suggestions_loading_state)
                    .setToVisibility(it == FriendsSuggestionsContract.ContentState.LOADING)
        })
        viewModel.isSuggestionsLoading.observe(viewLifecycleOwner, Observer {
            // Keeps the pull-to-refresh spinner in step with the loading flag, including stopping
            // it after a refresh.
            this.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
                    .setRefreshing(it)
        })
        viewModel.userActionLoadingUserId.observe(viewLifecycleOwner, Observer { userId ->
            EpoxyAsyncUtil.getAsyncBackgroundHandler().post {
                // Tells the controller which user's row shows a loading state for its primary
                // action.
                controller.userActionLoadingUserId = userId
            }
        })
        viewModel.secondaryUserActionLoadingUserId.observe(viewLifecycleOwner, Observer { userId ->
            EpoxyAsyncUtil.getAsyncBackgroundHandler().post {
                // Same as above for the secondary action, kept separate so each action's loading
                // state is tracked on its own.
                controller.secondaryUserActionLoadingUserId = userId
            }
        })
    }
}
