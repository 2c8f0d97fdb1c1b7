/*
 * Resolves a user by id before their details are shown. It reads the userId, deepLinkType and tab
 * navigation arguments and gives the first two, along with preference, user and relation
 * repositories, to a view model built by PrepareUserDetailsViewModelFactory. It then turns the
 * view model's navigation instructions into moves to the Me screen, the map, the user details
 * screen, or back up. An error from the view model goes first to handleError and, if that does not
 * consume it, appears as a long Snackbar.
 */
package com.rentetor.rentetor.ui.user_details.prepare_user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.ui.base.NavDestinationFragment

class PrepareUserDetailsFragment :
    NavDestinationFragment(
        R.id.prepareUserDetailsFragment
    ) {

    private val args: PrepareUserDetailsFragmentArgs by navArgs()

    /**
     * The viewModels factory lambda runs only when viewModel is first read. That first read is in
     * onViewCreated, so args and requireContext() are both available by then.
     */
    private val viewModel: PrepareUserDetailsViewModel by viewModels {
        PrepareUserDetailsViewModelFactory(
            args.userId,
            args.deepLinkType,
            Injection.providePreferenceStorage(requireContext()),
            Injection.provideUsersRepository(requireContext()),
            Injection.provideUserRelationRepository(requireContext())
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.prepare_details_place_user_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getViewState().observe(viewLifecycleOwner) {

        }

        viewModel.getNavigation().observe(viewLifecycleOwner) { event ->
            when (val instruction = event.contentIfNotHandled) {
                is PrepareUserDetailsViewModel.ViewInstructions.NavigateToMe -> {
                    val action =
                        PrepareUserDetailsFragmentDirections.actionPrepareUserDetailsFragmentToMeFragment()
                    navController.navigate(action)
                }
                is PrepareUserDetailsViewModel.ViewInstructions.NavigateToMap -> {
                    val action =
                        PrepareUserDetailsFragmentDirections.actionPrepareUserDetailsFragmentToMapFragment()
                    navController.navigate(action)
                }
                is PrepareUserDetailsViewModel.ViewInstructions.NavigateToUserDetails -> {
                    // The second argument is true only when the tab argument equals "about". A
                    // null tab or any other tab passes false.
                    val action =
                        PrepareUserDetailsFragmentDirections.actionPrepareUserDetailsFragmentToUserDetailsFragment(
                            instruction.userWithRelation, args.tab == "about"
                        )
                    navController.navigate(action)
                }
                PrepareUserDetailsViewModel.ViewInstructions.NavigateBack -> {
                    navController.navigateUp()
                }
                // A null instruction also navigates up, the same as NavigateBack.
                null -> {
                    navController.navigateUp()
                }
            }
        }

        viewModel.getErrorState().observe(viewLifecycleOwner) {
            // When handleError returns true it has dealt with the error, and the observer stops
            // without showing a Snackbar.
            if (handleError(it))
                return@observe
            // A null error value shows nothing.
            if (it != null) {
                // The Snackbar is attached to the activity's CoordinatorLayout with id
                // main_top_parent, not to this fragment's own view.
                Snackbar.make(
                    requireActivity().findViewById<CoordinatorLayout>(R.id.main_top_parent),
                    getErrorMessage(it),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

}
