/*
 * Hosts a screen that prepares the map for the place named by its placeId argument and then moves
 * on to the map screen. A view model built from that placeId and the places repository is observed
 * through the view lifecycle. Its navigation event opens the map with the selected place when one
 * is given and without an argument when it is null. Its errors are offered first to handleError
 * and otherwise shown as a long snackbar.
 */
package com.rentetor.rentetor.ui.map.prepare_pace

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

class PreparePlaceMapFragment : NavDestinationFragment(R.id.preparePlaceMapFragment) {
    private val args: PreparePlaceMapFragmentArgs by navArgs()
    /**
     * The factory runs only on first access to viewModel, here in onViewCreated, so requireContext
     * and args are read once the fragment is attached.
     */
    private val viewModel: PreparePlaceMapViewModel by viewModels {
        val context = requireContext()
        PreparePlaceMapViewModelFactory(
            args.placeId,
            Injection.providePlacesRepository(context)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.prepare_details_place_user_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.viewState.observe(viewLifecycleOwner) {
        }
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // register again when it is recreated.
        viewModel.navigateToPlace.observe(viewLifecycleOwner) { selectedPlace ->
            if (selectedPlace != null) {
                navController.navigate(
                    PreparePlaceMapFragmentDirections.actionPreparePlaceMapFragmentToMapFragment(
                        selectedPlace
                    )
                )
            } else {
                navController.navigate(
                    PreparePlaceMapFragmentDirections.actionPreparePlaceMapFragmentToMapFragment()
                )
            }
        }
        // When handleError reports the error as handled, the snackbar is skipped; a null error
        // also shows nothing.
        viewModel.errorState.observe(viewLifecycleOwner) { error ->
            if (handleError(error)) return@observe
            if (error != null) {
                // The snackbar is anchored to the activity's main_top_parent view, so that view
                // has to be present in the host activity's layout.
                Snackbar.make(
                    requireActivity().findViewById<CoordinatorLayout>(R.id.main_top_parent),
                    getErrorMessage(error),
                    Snackbar.LENGTH_LONG
                )
                    .show()
            }
        }
    }

}
