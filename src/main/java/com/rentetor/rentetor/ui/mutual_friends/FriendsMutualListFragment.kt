/*
 * Hosts the mutual-friends screen. It builds the view model through a factory fed from Injection
 * and the user passed in navigation args, and it lazily builds an Epoxy controller given that view
 * model. Once the view exists, it attaches the controller to the RecyclerView and observes every
 * ViewState stream with viewLifecycleOwner. State values are copied into controller properties,
 * navigation events become navController calls, and errors become a Snackbar unless handleError
 * takes them. The adapter is detached again in onDestroyView.
 */
package com.rentetor.rentetor.ui.mutual_friends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.utils.unsynchronizedLazy

class FriendsMutualListFragment: NavDestinationFragment(R.id.friendsMutualListFragment) {
    private val args: FriendsMutualListFragmentArgs by navArgs()
    /**
     * The factory lambda runs only on first access, which happens in onActivityCreated, so args
     * and requireContext are available by then.
     */
    private val viewModel: FriendsMutualListViewModel by viewModels {
        FriendsMutualListViewModel.Factory(
            appExecutors = Injection.provideAppExecutors(),
            initialUser = args.user,
            friendsRepository = Injection.provideFriendsRepository(requireContext()),
            friendRequestsRepository = Injection.provideFriendRequestsRepository(requireContext()),
            usersRepository = Injection.provideUsersRepository(requireContext()),
            userRelationActionDelegate = Injection.provideUserRelationActionDelegate(requireContext()),
            userRelationRepository = Injection.provideUserRelationRepository(requireContext()),
            externalInviteIntentHelper = Injection.provideExternalInviteIntentHelper(requireContext()),
            resourceProvider = Injection.provideResourceProvider(requireContext()),
        )
    }
    /**
     * Built on first use in onActivityCreated and kept for the fragment's whole life, so it
     * outlives each view it is attached to.
     */
    private val controller: FriendsMutualListController by unsynchronizedLazy {
        FriendsMutualListController(Injection.provideResourceProvider(requireContext()), viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.friends_mutual_list_fragment, container, false)
    }

    override fun onDestroyView() {
        // Clears the adapter before the view is torn down. This drops the RecyclerView's link to
        // the controller, which outlives this view.
        requireView().findViewById<EpoxyRecyclerView>(R.id.rv_mutual_friend).adapter = null
        super.onDestroyView()
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setController installs the controller as the list's adapter. It needs the inflated view,
        // which exists by the time onActivityCreated runs.
        requireView().findViewById<EpoxyRecyclerView>(R.id.rv_mutual_friend).setController(controller)
        requireView().findViewById<ImageButton>(R.id.btn_nav_back).setOnClickListener { viewModel.onBackClicked() }

        // If handleError reports the error as handled, nothing more is shown. Otherwise a long
        // Snackbar on top_parent shows the text from getErrorMessage.
        viewModel.error.observe(viewLifecycleOwner, EventObserver { error ->
            if (handleError(error)) return@EventObserver
            error?.let {
                Snackbar.make(
                        requireView().findViewById<ConstraintLayout>(R.id.top_parent),
                        getErrorMessage(error),
                        Snackbar.LENGTH_LONG
                ).show()
            }
        })
        // Observing with viewLifecycleOwner ends these subscriptions when the view is destroyed.
        // They are added again on the next onActivityCreated, so each recreated view receives the
        // current values.
        viewModel.mutualFriendsState.observe(viewLifecycleOwner, Observer { controller.mutualFriendsState = it })
        viewModel.suggestionsActiveView.observe(viewLifecycleOwner, Observer { controller.suggestionsActiveView = it })
        viewModel.suggestions.observe(viewLifecycleOwner, Observer { controller.suggestions = it })
        viewModel.userActionLoadingUserId.observe(viewLifecycleOwner, Observer { controller.userActionLoadingUserId = it })
        viewModel.dismissSuggestionActionLoadingUserId.observe(viewLifecycleOwner, Observer { controller.dismissSuggestionActionLoadingUserId = it })
        // Each navigation instruction becomes exactly one navController call, and
        // NavigateToUserDetails passes its clicked user on as the destination argument.
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver { instruction ->
            when (instruction) {
                // navigateUp pops this screen and returns to whichever destination opened it.
                FriendsMutualListContract.ViewInstructions.NavigateBack -> navController.navigateUp()
                is FriendsMutualListContract.ViewInstructions.NavigateToUserDetails -> navController.navigate(
                        FriendsMutualListFragmentDirections
                            .actionFriendsMutualListFragmentToUserDetailsFragment(
                                userWithRelation = instruction.userWithRelation,
                            )
                )
                FriendsMutualListContract.ViewInstructions.NavigateToSuggestions -> navController.navigate(FriendsMutualListFragmentDirections.actionFriendsMutualListFragmentToFriendsSuggestionsFragment())
                FriendsMutualListContract.ViewInstructions.NavigateToShareProfile -> navController.navigate(FriendsMutualListFragmentDirections.actionFriendsMutualListFragmentToShareProfileFragment())
            }.exhaustive
        })
    }

}
