/*
 * Binds a searchable, filterable place list screen to FavoritesTryoutsViewModel. User input goes
 * to the view model as method calls: search text, the primary type toggle, the two ordering
 * buttons, back, and list item callbacks. The view model's LiveData drives the title count, search
 * box, filter state, list content, navigation and error snackbars. Location permission is a round
 * trip: the view model emits AskForLocationPermission, the fragment asks through EasyPermissions,
 * and it reports the answer back as locationPermissionGranted or locationPermissionDenied.
 */
package com.rentetor.rentetor.ui.favorites_tryouts

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.observe
import androidx.navigation.fragment.navArgs

import com.airbnb.epoxy.EpoxyAsyncUtil
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.data.GetFavoriteTryoutsUseCase
import com.rentetor.rentetor.domain.model.PlaceOrdering
import com.rentetor.rentetor.domain.model.PlacePrimaryType
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.utils.AfterTextWatcher
import com.rentetor.rentetor.utils.ImeUtils
import com.rentetor.rentetor.utils.unsynchronizedLazy
import com.rentetor.rentetor.views.MultiStateToggleSwitch

import kotlinx.android.synthetic.main.favorites_tryouts_fragment.*

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

import timber.log.Timber

class FavoritesTryoutsFragment : NavDestinationFragment(R.id.favoritesTryoutsFragment) {

    /**
     * contentFilter is read in three places: the view model factory, the list controller and the
     * toolbar title, so all three work with the same filter.
     */
    private val args: FavoritesTryoutsFragmentArgs by navArgs()

    /**
     * The factory runs on first access of viewModel, which needs an attached context for
     * requireContext.
     */
    private val viewModel by viewModels<FavoritesTryoutsViewModel> {
        FavoritesTryoutsViewModel.Factory(
            args.contentFilter,
            Injection.providePlacesRepository(requireContext()),
            Injection.provideGetFavoriteTryoutsUseCase(requireContext()),
            Injection.providePermissionsVerifier(requireContext()),
            Injection.providePreferenceStorage(requireContext())
        )
    }

    /**
     * The controller gets view model method references as its callbacks, so clicks, retries and
     * empty-state actions inside the list go straight to the view model.
     */
    val controller by unsynchronizedLazy {
        FavoritesTryoutsController(
            args.contentFilter,
            Injection.provideResourceProvider(requireContext()),
            viewModel::placeItemMapButtonClicked,
            viewModel::placeItemClicked,
            viewModel::retryRequest,
            viewModel::retryLoadPageRequest,
            viewModel::emptyStateActionClicked
        )
    }

    /**
     * Handed to EasyPermissions in onRequestPermissionsResult; only the fine location request code
     * is acted on, and other codes fall through the when silently.
     */
    private val permissionsCallback = object : EasyPermissions.PermissionCallbacks {

        override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
            when (requestCode) {
                RC_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION -> {
                    viewModel.locationPermissionGranted()
                }
            }
        }

        override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
            // Once a permission is permanently denied, the system prompt no longer appears, so the
            // app settings dialog is offered; the view model is still told about the denial below.
            if (EasyPermissions.somePermissionPermanentlyDenied(requireActivity(), perms)) {
                AppSettingsDialog.Builder(requireActivity()).build().show()
            }

            when (requestCode) {
                RC_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION -> {
                    viewModel.locationPermissionDenied()
                }
            }
        }

        // A no-op, because results reach EasyPermissions through the fragment's own
        // onRequestPermissionsResult override.
        override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
        ) = Unit
    }

    /**
     * If the user turns down the rationale dialog, this is reported to the view model the same way
     * as a denied permission.
     */
    private val rationaleCallback = object : EasyPermissions.RationaleCallbacks {
        override fun onRationaleAccepted(requestCode: Int) {
        }

        override fun onRationaleDenied(requestCode: Int) {
            when (requestCode) {
                RC_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION -> {
                    viewModel.locationPermissionDenied()
                }
            }
        }
    }

    // region android lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.favorites_tryouts_fragment, container, false)

    /**
     * The controller is a fragment property and outlives the view, so its adapter is detached
     * here; setupList attaches it again when a new view is created.
     */
    override fun onDestroyView() {
        rv_places.adapter = null
        super.onDestroyView()
    }

    /**
     * All observers below use viewLifecycleOwner, so they are removed with the view and registered
     * once more each time the view is recreated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupToolbar()
        setupSearch()
        setupFilters()
        setupList()
        setupNavigation()
        // Errors come as one-shot events; getContentIfNotHandled yields null after the first read,
        // so a re-observed event is not shown twice. A snackbar appears only when handleError
        // returns false.
        viewModel.error.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let {
                if (!handleError(it)) {
                    Snackbar.make(cl_top_parent, getErrorMessage(it), Snackbar.LENGTH_LONG)
                        .show()
                }
            }
        })
    }

    // endregion android lifecycle

    // region setup
    private fun setupNavigation() {
        // Navigation also uses one-shot events, so re-observing after a view is recreated does not
        // replay a past navigation.
        viewModel.navigation.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { instructions ->
                when (instructions) {
                    FavoritesTryoutsContract.ViewInstructions.NavigateBack -> {
                        navController.navigateUp()
                    }
                    FavoritesTryoutsContract.ViewInstructions.NavigateToMap -> {
                        // Both map arguments are null here, unlike ShowPlaceOnMap, which passes
                        // the chosen place.
                        navController.navigate(
                            FavoritesTryoutsFragmentDirections.actionFavoritesTryoutsFragmentToMapFragment(
                                null,
                                null
                            )
                        )
                    }
                    FavoritesTryoutsContract.ViewInstructions.HideKeyboard -> {
                        ImeUtils.hideIme(et_search)
                    }
                    FavoritesTryoutsContract.ViewInstructions.AskForLocationPermission -> {
                        requestLocationPermission()
                    }
                    is FavoritesTryoutsContract.ViewInstructions.ShowPlaceOnMap -> {
                        navController.navigate(
                            FavoritesTryoutsFragmentDirections.actionFavoritesTryoutsFragmentToMapFragment(
                                instructions.place
                            )
                        )
                    }
                    is FavoritesTryoutsContract.ViewInstructions.NavigateToPlaceDetails -> {
                        navController.navigate(
                            FavoritesTryoutsFragmentDirections.actionFavoritesTryoutsFragmentToPlaceDetailsFragment(
                                instructions.place
                            )
                        )
                    }
                }.exhaustive
            }
        })
    }

    private fun setupToolbar() {
        btn_nav_back.setOnClickListener { viewModel.backClicked() }

        // The count is used both to pick the plural form and as the format argument. For example,
        // 1 picks the "one" form and prints 1. Tryouts gets its own plural, and every other filter
        // uses the favorites plural.
        viewModel.totalEntriesCount.observe(viewLifecycleOwner) {
            tv_title.text =
                when (args.contentFilter) {
                    is GetFavoriteTryoutsUseCase.ContentFilter.Tryouts -> resources.getQuantityString(
                        R.plurals.user_tryouts_toolbar_title, it, it
                    )
                    else -> resources.getQuantityString(
                        R.plurals.user_favorites_toolbar_title, it, it
                    )
                }
        }
    }

    private fun setupSearch() {
        et_search.addTextChangedListener(AfterTextWatcher {
            viewModel.searchQueryChanged(it.toString())
        })

        viewModel.searchQuery.observe(viewLifecycleOwner) {
            fl_ic_close.setToVisibility(!it.isNullOrEmpty())
            // Null counts as empty. Calling setText only when the text differs stops a loop,
            // because setText fires the AfterTextWatcher, which sends the query back to the view
            // model.
            if ((it ?: "") != et_search.text.toString()) {
                et_search.setText(it)
            }
        }

        fl_ic_close.setOnClickListener {
            // Clearing the text goes through the watcher, so the view model receives an empty
            // query.
            et_search.setText("")
        }
    }

    private fun setupFilters() {
        // Type maps to toggle position: EAT is 0, SLEEP is 1 and DRINK is 2. Null clears the
        // toggle, and any other type leaves it as it is.
        viewModel.selectedPrimaryFilter.observe(viewLifecycleOwner) {
            when (it) {
                null -> place_type_filter.unSelect()
                PlacePrimaryType.EAT -> place_type_filter.selectPosition(0)
                PlacePrimaryType.SLEEP -> place_type_filter.selectPosition(1)
                PlacePrimaryType.DRINK -> place_type_filter.selectPosition(2)
                else -> Unit
            }
        }
        place_type_filter.addOnItemSelectedListener(object :
            MultiStateToggleSwitch.OnItemSelectedListener {
            // This is the reverse mapping. Any position other than 0 or 1 becomes DRINK, and any
            // state that is not Selected sends null, which clears the type filter.
            override fun onSelected(state: MultiStateToggleSwitch.SelectedState) = when (state) {
                is MultiStateToggleSwitch.SelectedState.Selected -> {
                    when (state.position) {
                        0 -> PlacePrimaryType.EAT
                        1 -> PlacePrimaryType.SLEEP
                        else -> PlacePrimaryType.DRINK
                    }.let {
                        viewModel.primaryTypeSelected(it)
                    }
                }
                else -> {
                    viewModel.primaryTypeSelected(null)
                }
            }
        })

        // Both buttons are recomputed on each change, so at most one stays checked. An ordering
        // other than these two leaves both unchecked.
        viewModel.selectedSecondaryFilter.observe(viewLifecycleOwner) {
            tb_most_recent.isChecked = it == PlaceOrdering.CHRONOLOGICALLY
            tb_closest.isChecked = it == PlaceOrdering.CLOSEST
        }

        // Clicks only report the ordering. The checked state changes only through the observer
        // above, once the view model emits.
        fl_most_recent.setOnClickListener {
            viewModel.commonSecondaryFilterClicked(PlaceOrdering.CHRONOLOGICALLY)
        }

        fl_closest.setOnClickListener {
            viewModel.commonSecondaryFilterClicked(PlaceOrdering.CLOSEST)
        }
    }

    private fun setupList() {
        rv_places.setControllerAndBuildModels(controller)

        viewModel.listState.observe(viewLifecycleOwner) {
            // The spinner is visible only in the LoadingList state.
            loading.setToVisibility(it is FavoritesTryoutsContract.ViewState.ListState.LoadingList)
            // Both controller updates are posted together to Epoxy's background handler, so
            // listState and the submitted list are applied as a pair, in the order the states
            // arrive.
            EpoxyAsyncUtil.getAsyncBackgroundHandler().post {
                controller.listState = it
                when (it) {
                    is FavoritesTryoutsContract.ViewState.ListState.LoadingList ->
                        controller.submitList(it.results?.pagedList)
                    is FavoritesTryoutsContract.ViewState.ListState.Results ->
                        controller.submitList(it.pagedList)
                }
            }
        }
    }
    // endregion setup

    // region permissions management
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Timber.d("PERMISSIONS RESULTS: $requestCode, $permissions, $grantResults")
        // EasyPermissions decodes the raw result and calls permissionsCallback or
        // rationaleCallback with the request code.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            permissionsCallback,
            rationaleCallback
        )
    }

    private fun requestLocationPermission() {
        val perms = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        // If the permission is already granted, the view model hears at once and no dialog is
        // shown. Otherwise the result comes back later through onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(requireActivity(), *perms)) {
            viewModel.locationPermissionGranted()
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.errorcode_location_permission_denied),
                RC_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION,
                *perms
            )
        }
    }

    companion object {
        /**
         * Both permission callbacks match on this code, so any other permission request from this
         * fragment needs its own code.
         */
        const val RC_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1234
    }
    // endregion permissions management
}
