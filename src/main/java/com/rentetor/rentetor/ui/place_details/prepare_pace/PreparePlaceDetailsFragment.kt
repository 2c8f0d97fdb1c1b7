/*
 * Shows a screen for the place whose id comes in its navigation arguments and reacts to its view
 * model's streams. The view model is built lazily by a factory from that id and the places
 * repository. Once the view exists, observers tied to the view lifecycle turn place and map events
 * into navigation and errors into a long snackbar.
 */
package com.rentetor.rentetor.ui.place_details.prepare_pace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.ui.base.NavDestinationFragment

class PreparePlaceDetailsFragment : NavDestinationFragment(R.id.preparePlaceDetailsFragment) {

    private val args: PreparePlaceDetailsFragmentArgs by navArgs()

    /**
     * The factory lambda runs only when viewModel is first read, which happens in onViewCreated.
     */
    private val viewModel: PreparePlaceDetailsViewModel by viewModels {
        val placesRepository = Injection
            .providePlacesRepository(requireContext())

        PreparePlaceDetailsViewModelFactory(args.placeId, placesRepository)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.prepare_details_place_user_fragment,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.viewState.observe(viewLifecycleOwner, Observer {
        })

        viewModel.navigateToPlace.observe(viewLifecycleOwner, Observer {
            // Navigates only when contentIfNotHandled yields a value, and passes that value as the
            // destination's argument.
            it.contentIfNotHandled?.let {
                navController.navigate(
                    PreparePlaceDetailsFragmentDirections.actionPreparePlaceDetailsFragmentToPlaceDetails(
                        it
                    )
                )
            }
        })

        viewModel.navigateToMapFragment.observe(viewLifecycleOwner, Observer {
            // The emitted value is ignored; each emission opens the map screen.
            navController.navigate(
                PreparePlaceDetailsFragmentDirections
                    .actionPreparePlaceDetailsFragmentToMapFragment()
            )
        })

        viewModel.errorState.observe(viewLifecycleOwner, Observer {
            // When handleError reports the error as handled, no snackbar is shown; a null error
            // also shows nothing.
            if (handleError(it)) return@Observer
            it?.let { error ->
                Snackbar.make(
                    requireActivity().findViewById<CoordinatorLayout>(R.id.main_top_parent),
                    getErrorMessage(error),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }
}
