/*
 * Shows the members who favorited a place, using a paged list controller fed by the view model.
 * The Place comes from the fragment arguments and is passed, with repositories and a
 * relation-action delegate, into the view model factory; the controller's three callbacks are
 * method references on that view model. Once the view exists, the list, network state, relations
 * and the id of the user whose action is loading are pushed into the controller. Navigation and
 * errors arrive as events and are turned into navController calls or a Snackbar.
 */
package com.rentetor.rentetor.ui.place_details.community_favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.utils.unsynchronizedLazy
import kotlinx.android.synthetic.main.community_favorites_fragment.*

/**
 * The community members who favorited a place, with their relation actions (destination
 * communityFavoritesFragment, argument "place").
 */
class CommunityFavoritesFragment : NavDestinationFragment(R.id.communityFavoritesFragment) {

    // The !! makes a missing "place" argument throw on first access, which happens when the view
    // model is first created.
    private val place: Place by lazy { requireArguments().getParcelable<Place>("place")!! }

    // The factory lambda runs only when the fragment-scoped view model does not exist yet, so the
    // arguments are read once per view model.
    private val viewModel: CommunityFavoritesViewModel by viewModels {
        CommunityFavoritesViewModelFactory(
            place,
            Injection.providePlacesRepository(requireContext()),
            Injection.provideUserRelationActionDelegate(requireContext()),
            Injection.provideUserRelationRepository(requireContext())
        )
    }

    // Building the controller touches viewModel through the method references, so the view model
    // is created no later than the controller.
    private val controller by unsynchronizedLazy {
        CommunityFavoritesController(viewModel::refreshClicked, viewModel::userClicked, viewModel::userActionClicked)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.community_favorites_fragment, container, false)

    // The controller lives as long as the fragment, so the RecyclerView's adapter is cleared
    // before the view goes away.
    override fun onDestroyView() {
        rv_community_favorites.adapter = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        rv_community_favorites.setController(controller)
        btn_nav_back.setOnClickListener { viewModel.backClicked() }

        // All four observers use viewLifecycleOwner, so they end with the view and are registered
        // again for each new view in this method.
        viewModel.users.observe(viewLifecycleOwner, Observer { controller.submitList(it) })
        viewModel.pagedListNetworkState.observe(viewLifecycleOwner, Observer { controller.networkState = it })
        viewModel.relations.observe(viewLifecycleOwner, Observer { controller.userRelations = it })
        viewModel.userActionLoadingUserId.observe(viewLifecycleOwner, Observer { controller.userActionUserIdLoading = it })

        viewModel.navigation.observe(viewLifecycleOwner, EventObserver { instruction ->
            when (instruction) {
                // Each instruction maps to exactly one navController call: going up, or the global
                // user-details action carrying the userWithRelation.
                CommunityFavoritesContract.ViewInstruction.NavigateUp -> navController.navigateUp()
                is CommunityFavoritesContract.ViewInstruction.NavigateToUserDetails -> navController.navigate(
                    CommunityFavoritesFragmentDirections.actionGlobalUserDetails(instruction.userWithRelation)
                )
            }.exhaustive
        })
        // A Snackbar anchored on top_parent is shown only when handleError returns false.
        viewModel.error.observe(viewLifecycleOwner, EventObserver { error ->
            if (!handleError(error)) Snackbar.make(top_parent, getErrorMessage(error), Snackbar.LENGTH_LONG).show()
        })
    }
}
