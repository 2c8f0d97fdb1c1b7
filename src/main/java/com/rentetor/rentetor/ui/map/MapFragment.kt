/*
 * Shows places on a Google map with a draggable bottom-sheet list, and keeps both in step with a
 * MapViewModel. LiveData from the view model drives the markers, the list, the filters, the
 * search-this-area button and the tracking button, while map, sheet and filter events are reported
 * back to it. The MapView is built in onCreateView, gets its lifecycle calls forwarded, and is
 * created and asked for its map in onActivityCreated. googleMap is null until the map is ready and
 * is nulled again in onDestroyView, so methods that use googleMap!! may only run in that window.
 * Markers are kept in a bidirectional map from PlaceMarker to map Marker and are diffed on each
 * update rather than redrawn, and location permission outcomes are routed back to the view model
 * by request code.
 */
package com.rentetor.rentetor.ui.map

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnCameraIdleListener
import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener
import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.VisibleRegion
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.maps.android.SphericalUtil
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.data.GetFavoriteTryoutsUseCase
import com.rentetor.rentetor.domain.model.PlacePrimaryType
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.ui.map.filters.MapFiltersResultCallbackViewModel
import com.rentetor.rentetor.ui.map.map_list.MapPlaceListController
import com.rentetor.rentetor.ui.map.place_bubble.PlaceBubbleDialogFragment
import com.rentetor.rentetor.utils.HashBiMap
import com.rentetor.rentetor.utils.ImeUtils
import com.rentetor.rentetor.utils.MapUtils
import com.rentetor.rentetor.utils.MutableBiMap
import com.rentetor.rentetor.utils.unsynchronizedLazy
import com.rentetor.rentetor.views.LoadingView
import com.rentetor.rentetor.views.MapSearchButtonView
import com.rentetor.rentetor.views.MultiStateToggleSwitch

import kotlin.math.pow
import kotlin.math.sqrt

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

import timber.log.Timber

/**
 * Acts as the map's marker-click, camera-idle and camera-move-started listener itself; onMapReady
 * registers this instance for all three, so these overrides only fire once a map has been handed
 * over.
 */
class MapFragment :
    NavDestinationFragment(R.id.mapFragment),
    OnMarkerClickListener,
    OnCameraIdleListener,
    OnCameraMoveStartedListener {
    /**
     * The two bundle keys keep the MapView's own saved state apart from the view model's savable
     * state in the same instance-state Bundle. The two request codes let a permission result be
     * traced back to the reason it was asked for, since EasyPermissions only hands back the code.
     */
    companion object {
        const val MAPVIEW_BUNDLE_KEY = "MapViewBundleKey"
        const val VIEW_STATE_BUNDLE_KEY = "VIEW_STATE_BUNDLE_KEY"
        const val RC_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION_FOR_TRACKING = 1324
        const val RC_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION_FOR_START_UP = 1325

        const val TAG = "MapFragment"
    }

    /**
     * Z-index values that draw a selected pin above unselected ones; addMarkerToMap and the
     * changed branch of showPins use them to stack a selected pin on top (1 over 0).
     */
    private var MARKER_DEFAULT_Z_INDEX = 0f
    private val MARKER_SELECTED_Z_INDEX = 1f

    val args: MapFragmentArgs by navArgs()

    /**
     * The factory reads args.place from the navigation arguments, so the view model is built with
     * the place this destination was opened for, together with repositories and helpers from
     * Injection.
     */
    val viewModel: MapViewModel by viewModels {
        val place = args.place

        MapViewModel.Factory(
            place,
            Injection.providePlacesRepository(requireContext()),
            Injection.providePreferenceStorage(
                requireContext()
            ),
            Injection.provideLocationUtils(requireContext()),
            Injection.providePermissionsVerifier(
                requireContext()
            )
        )
    }

    /**
     * Scoped to the activity rather than this fragment, so a filters screen that shares the
     * activity can post a result here; setupBottomSheet forwards each such event to
     * viewModel.filtersChanged.
     */
    private val mapFiltersResultCallbackViewModel: MapFiltersResultCallbackViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { ViewModelProvider.NewInstanceFactory() }
    )

    /**
     * Built on first use, which happens in setupPlacesList. Each click callback wraps the same
     * fragment-scoped view model, so list retries and item buttons are reported to it.
     */
    val controller: MapPlaceListController by unsynchronizedLazy {
        MapPlaceListController(
            requireContext(),
            RetryListClickedFunction(viewModel),
            PlaceItemCommunityFavoritesClickedFunction(viewModel),
            PlaceItemMapButtonClickedFunction(viewModel),
            PlaceItemClickedFunction(viewModel)
        )
    }

    /**
     * Null until a map is handed over and again after onDestroyView. animateMapCamera,
     * moveMapCamera, currentCameraViewState, showPins and drawDebugProjections dereference it with
     * !! and throw outside that window.
     */
    internal var googleMap: GoogleMap? = null
    internal var mapView: MapView? = null

    /**
     * Bottom padding last applied to the map: the sheet's peek height when collapsed, 0 when
     * hidden.
     */
    internal var currentMapPadding: Int = 0

    val bubbleDialogFragment: PlaceBubbleDialogFragment by unsynchronizedLazy(BubbleDialogFragmentProvider(this))

    /**
     * Assigned in onActivityCreated before setupBottomSheet and setupSearch read it; onDestroyView
     * also reads both of these lateinit fields, so neither may be left unset when the view is torn
     * down.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    private lateinit var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback

    /**
     * MapView must receive the host's lifecycle calls itself; onStart, onResume, onPause, onStop,
     * onDestroyView and onLowMemory each forward to it, tolerating a null view.
     */
    override fun onStart() {
        super.onStart()
        Timber.d("onStart")
        mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    /**
     * The map is paused before the fragment, mirroring onResume where it resumes after.
     */
    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapView?.onStop()
        Timber.d("onStop")
        super.onStop()
    }

    /**
     * Runs before super.onDestroyView because requireView is still valid here. Listeners and the
     * sheet callback are detached so they cannot reach a dead view.
     */
    override fun onDestroyView() {
        requireView().findViewById<MultiStateToggleSwitch>(R.id.place_type_filter).removeAllOnItemSelectedListeners()
        bottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback)

        googleMap?.let {
            // The my-location layer is switched off and its source cleared before clear(), undoing
            // what the permission paths enabled.
            if (it.isMyLocationEnabled) {
                it.setLocationSource(null)
                it.isMyLocationEnabled = false
            }

            it.clear()
        }

        // Nulling googleMap makes the googleMap?. calls in callbacks no-ops from here on; calls
        // that use googleMap!! would throw.
        googleMap = null

        mapView?.onDestroy()
        mapView = null

        // Dropping the adapter releases the list's hold on the controller, which outlives the view
        // as a lazy fragment field.
        requireView().findViewById<EpoxyRecyclerView>(R.id.places_list).adapter = null

        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    /**
     * The camera starts from the last MapCameraViewState in preference storage, or a
     * default-constructed one when none is stored. The MapView is created in code so these options
     * apply before the map first renders.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_map, container, false)

        val cameraViewState: MapCameraViewState = Injection.providePreferenceStorage(requireContext()).mapCameraViewState
                ?: MapCameraViewState() // Default

        // CameraPosition takes target, zoom, tilt, bearing in that order, which differs from the
        // field order used by MapCameraViewState elsewhere. The zoom range 2 to 21 is set here and
        // again in updateMapDefaults.
        mapView = MapView(
            requireContext(),
            GoogleMapOptions()
                .camera(CameraPosition(cameraViewState.cameraPosition, cameraViewState.zoom, cameraViewState.tilt, cameraViewState.bearing))
                .compassEnabled(false)
                .mapToolbarEnabled(false)
                .zoomControlsEnabled(false)
                .minZoomPreference(2.0f)
                .maxZoomPreference(21f)
        )
        mapView?.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)

        // The MapView fills the container from the layout; onActivityCreated then creates it and
        // requests the map.
        root.findViewById<FrameLayout>(R.id.mapViewContainer).addView(mapView)

        return root
    }

    /**
     * Order matters: mapView.onCreate must precede getMapAsync, and bottomSheetBehavior must exist
     * before setupBottomSheet registers a callback that uses it. On a first launch
     * savedInstanceState is null, so both the map bundle and the view-model restore are skipped.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        Timber.d("RESTORED STATE: " + savedInstanceState?.getString("TEST"))

        var mapViewBundle: Bundle? = null
        savedInstanceState?.let {
            mapViewBundle = savedInstanceState.getBundle(MAPVIEW_BUNDLE_KEY)
        }

        mapView?.onCreate(mapViewBundle)
        mapView?.getMapAsync(MapReadyCallback(this))

        val bottomSheet = requireView().findViewById<View>(R.id.bottom_sheet_place_list)
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)

        savedInstanceState?.let {
            // Restores the view model's state saved in onSaveInstanceState under
            // VIEW_STATE_BUNDLE_KEY; a missing entry is skipped.
            it.getParcelable<MapViewModel.SavableState>(VIEW_STATE_BUNDLE_KEY)?.let(viewModel::setStateFromSavableState)
        }

        setupBottomSheet()
        setupPrimaryFilters()
        setupPlacesList()
    }

    /**
     * Reads bottomSheetBehavior for the starting alpha and sends currentCameraViewState on click,
     * which needs a ready googleMap, so it belongs after the map is available. An expanded sheet
     * starts the button fully transparent, matching what onStateChanged and onSlide do later.
     */
    fun setupSearch() {
        // Initial state
        requireView().findViewById<MapSearchButtonView>(R.id.msb_search_button).alpha =
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) 0f else 1f

        requireView().findViewById<MapSearchButtonView>(R.id.msb_search_button).setOnClickListener {
            viewModel.searchThisAreaClicked(currentCameraViewState())
        }

        // Maps the view model's search-this-area state onto the button: HIDDEN, VISIBLE and
        // LOADING map one to one, and anything else falls back to Search.
        viewModel.searchThisAreaState.observe(
            viewLifecycleOwner,
            Observer { state ->
                requireView().findViewById<MapSearchButtonView>(R.id.msb_search_button).state = when (state) {
                    MapContract.ViewState.SearchThisAreaState.HIDDEN -> MapSearchButtonView.State.Hidden
                    MapContract.ViewState.SearchThisAreaState.VISIBLE -> MapSearchButtonView.State.Search
                    MapContract.ViewState.SearchThisAreaState.LOADING -> MapSearchButtonView.State.Loading
                    else -> MapSearchButtonView.State.Search
                }
            }
        )
    }

    private fun setupBottomSheet() {
        // Reports sheet moves to the view model and keeps the map's bottom padding in line with
        // what the sheet covers. Settling and dragging states are only logged.
        bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        viewModel.bottomSheetStateChanged(MapContract.ViewState.BottomSheetState.COLLAPSED)

                        Timber.d("Map fragment: Bottomsheet state changed: ${MapContract.ViewState.BottomSheetState.COLLAPSED.name}")

                        // Padding the map by the peek height keeps the map's centre and controls
                        // clear of the collapsed sheet; e.g. a 200 px peek height gives 200 px
                        // bottom padding.
                        currentMapPadding = bottomSheetBehavior.peekHeight
                        googleMap?.setPadding(0, 0, 0, currentMapPadding)
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        viewModel.bottomSheetStateChanged(MapContract.ViewState.BottomSheetState.HIDDEN)

                        Timber.d("Map fragment: Bottomsheet state changed: ${MapContract.ViewState.BottomSheetState.HIDDEN.name}")

                        currentMapPadding = 0
                        googleMap?.setPadding(0, 0, 0, 0)
                    }
                    // The map padding is left as it was for the collapsed sheet; only the search
                    // button is made transparent.
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        viewModel.bottomSheetStateChanged(MapContract.ViewState.BottomSheetState.EXPANDED)

                        requireView().findViewById<MapSearchButtonView>(R.id.msb_search_button).alpha = 0f
                    }
                    else -> {
                        Timber.d("Map fragment: Bottomsheet state changed: $newState")
                    }
                }.exhaustive
            }

            // Only offsets from 0 to 1, between collapsed and expanded, drive the animation;
            // negative offsets on the way to hidden return early. The tracking button's scale and
            // the search button's alpha both follow 1 - offset, so at offset 0.25 the button is
            // scaled to 0.75 and the search button is 75% opaque, reaching 0 when fully expanded.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (slideOffset !in minOf(0f, 1f)..maxOf(0f, 1f))
                    return

                // slideOffset: [-1.0, 1.0]
                requireView().findViewById<FloatingActionButton>(R.id.btn_user_tracking)?.animate()?.scaleX(1 - slideOffset)?.scaleY(1 - slideOffset)?.setDuration(0)?.start()
                requireView().findViewById<MapSearchButtonView>(R.id.msb_search_button)?.alpha = 1 - slideOffset
            }
        }

        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)

        // Assigns isHideable only when it differs, so repeated emissions of the same value leave
        // the behaviour untouched.
        viewModel.isBottomSheetHideable.observe(
            viewLifecycleOwner,
            Observer { isHideable ->
                if (isHideable != bottomSheetBehavior.isHideable) {
                    bottomSheetBehavior.isHideable = isHideable

                    Timber.d("Map fragment: Bottomsheet is hideable: $isHideable")
                }
            }
        )

        // Moves the sheet to the state the view model asks for. States with no mapping become null
        // and are skipped.
        viewModel.bottomSheetState.observe(
            viewLifecycleOwner,
            Observer { state ->
                Timber.d("Map fragment: VM Bottomsheet state: $state")

                when (state) {
                    MapContract.ViewState.BottomSheetState.EXPANDED -> BottomSheetBehavior.STATE_EXPANDED
                    MapContract.ViewState.BottomSheetState.COLLAPSED -> BottomSheetBehavior.STATE_COLLAPSED
                    MapContract.ViewState.BottomSheetState.HIDDEN -> BottomSheetBehavior.STATE_HIDDEN
                    else -> null
                }?.let {
                    // Setting the behaviour's state triggers onStateChanged, which reports back to
                    // the view model; skipping equal states stops that round trip from repeating
                    // the same assignment.
                    if (bottomSheetBehavior.state != it) {
                        // BottomSheetBehavior.STATE_SETTLING and BottomSheetBehavior.STATE_DRAGGING will be handled by the Bottom sheet
                        bottomSheetBehavior.state = it

                        when (it) {
                            BottomSheetBehavior.STATE_COLLAPSED -> {
                                Timber.d("Map fragment: Bottomsheet viewmodel state changed: ${MapContract.ViewState.BottomSheetState.COLLAPSED.name}")
                            }
                            BottomSheetBehavior.STATE_HIDDEN -> {
                                Timber.d("Map fragment: Bottomsheet viewmodel state changed: ${MapContract.ViewState.BottomSheetState.HIDDEN.name}")
                            }
                            BottomSheetBehavior.STATE_EXPANDED -> {
                                Timber.d("Map fragment: Bottomsheet viewmodel state changed: ${MapContract.ViewState.BottomSheetState.EXPANDED.name}")
                            }
                            else -> {
                                Timber.d("Map fragment: Bottomsheet viewmodel state changed: $it")
                            }
                        }.exhaustive
                    }
                }
            }
        )

        // Sets the list title for the chosen primary type; each of EAT, SLEEP and DRINK has its
        // own string.
        viewModel.selectedPrimaryType.observe(
            viewLifecycleOwner,
            Observer {
                when (it) {
                    PlacePrimaryType.EAT -> R.string.map_list_title_all_eat
                    PlacePrimaryType.SLEEP -> R.string.map_list_title_all_sleep
                    PlacePrimaryType.DRINK -> R.string.map_list_title_all_drink
                }.let { titleRes ->
                    requireView().findViewById<TextView>(R.id.tv_places_list_title).setText(titleRes)
                }
            }
        )

        mapFiltersResultCallbackViewModel.result.observe(
            viewLifecycleOwner,
            EventObserver {
                viewModel.filtersChanged(it)
            }
        )

        // Exactly one of the two filter icons is visible at a time, and the toggle switch gets the
        // blue background while any filter is selected.
        viewModel.hasSelectedFilters.observe(
            viewLifecycleOwner,
            Observer { hasSelectedFilters ->
                requireView().findViewById<ImageView>(R.id.iv_filter_icon).setToVisibility(!hasSelectedFilters)
                requireView().findViewById<ImageView>(R.id.iv_filter_icon_selected).setToVisibility(hasSelectedFilters)

                val background = if (hasSelectedFilters) R.drawable.rounded_place_type_filter_button_blue else R.drawable.rounded_place_type_filter_button
                requireView().findViewById<MultiStateToggleSwitch>(R.id.place_type_filter).setButtonBackground(background)
            }
        )
    }

    /**
     * Toggle positions 0, 1, 2 stand for EAT, SLEEP and DRINK. The same map is read in both
     * directions: type to position when the view model changes, position to type when the user
     * taps.
     */
    private fun setupPrimaryFilters() {
        val filterMap = mapOf(
            0 to PlacePrimaryType.EAT,
            1 to PlacePrimaryType.SLEEP,
            2 to PlacePrimaryType.DRINK
        )

        // State observing
        viewModel.selectedPrimaryType.observe(
            viewLifecycleOwner,
            Observer {
                // find(...)!! throws if the view model emits a type not in filterMap; all three
                // types in the title mapping above are covered.
                requireView().findViewById<MultiStateToggleSwitch>(R.id.place_type_filter).selectPosition(filterMap.entries.find { (_, type) -> type == it }!!.key)
            }
        )

        // Change observing
        requireView().findViewById<MultiStateToggleSwitch>(R.id.place_type_filter).addOnItemSelectedListener(
            object : MultiStateToggleSwitch.OnItemSelectedListener {
                override fun onSelected(state: MultiStateToggleSwitch.SelectedState) {
                    if (state is MultiStateToggleSwitch.SelectedState.Selected)
                        // Only a Selected state is reported; getValue throws for a position
                        // outside 0 to 2.
                        viewModel.primaryTypeSelected(filterMap.getValue(state.position))
                }
            }
        )

        requireView().findViewById<LinearLayout>(R.id.place_filters).setOnClickListener {
            viewModel.filtersClicked()
        }
    }

    /**
     * Sets the controller and builds its models, then feeds it network state, list state, places
     * and the last known user location as each LiveData emits. An empty query result shows a long
     * Snackbar once per event.
     */
    private fun setupPlacesList() {
        requireView().findViewById<EpoxyRecyclerView>(R.id.places_list).setControllerAndBuildModels(controller)

        viewModel.listPlacesNetworkState.observe(
            viewLifecycleOwner,
            Observer { resource ->
                controller.networkState = resource
            }
        )

        viewModel.listState.observe(
            viewLifecycleOwner,
            Observer { listState ->
                controller.state = listState
            }
        )

        viewModel.noResultsForQueryError.observe(
            viewLifecycleOwner,
            EventObserver {
                Snackbar.make(requireView().findViewById<ConstraintLayout>(R.id.top_parent_map), R.string.map_list_empty_state, Snackbar.LENGTH_LONG).show()
            }
        )

        viewModel.listPlaces.observe(viewLifecycleOwner, PlacesListObserver(this))

        viewModel.lastKnownUserLocation.observe(
            viewLifecycleOwner,
            Observer {
                controller.currentLocation = it
            }
        )
    }

    /**
     * While tracking is LOADING the loading view is shown and the button hidden; DISABLED and
     * ENABLED show the button with the matching icon. The when is exhaustive over the three
     * states.
     */
    fun setupTracking() {
        requireView().findViewById<FloatingActionButton>(R.id.btn_user_tracking).setOnClickListener {
            viewModel.trackingClicked()
        }

        viewModel.userTrackingState.observe(
            viewLifecycleOwner,
            Observer { state ->
                requireView().findViewById<LoadingView>(R.id.lv_user_tracking_loading).setToVisibility(state == MapContract.ViewState.UserTrackingState.LOADING)

                when (state) {
                    MapContract.ViewState.UserTrackingState.DISABLED -> {
                        requireView().findViewById<FloatingActionButton>(R.id.btn_user_tracking).setImageResource(R.drawable.ic_current_location_unselected)
                        requireView().findViewById<FloatingActionButton>(R.id.btn_user_tracking).show()
                    }
                    MapContract.ViewState.UserTrackingState.ENABLED -> {
                        requireView().findViewById<FloatingActionButton>(R.id.btn_user_tracking).setImageResource(R.drawable.ic_current_location_selected)
                        requireView().findViewById<FloatingActionButton>(R.id.btn_user_tracking).show()
                    }
                    MapContract.ViewState.UserTrackingState.LOADING -> {
                        requireView().findViewById<FloatingActionButton>(R.id.btn_user_tracking).hide()
                    }
                }.exhaustive
            }
        )
    }

    /**
     * Animates over 250 ms. With a zoom level both target and zoom change; without one only the
     * target moves and the current zoom is kept. Throws if the map is not ready.
     */
    fun animateMapCamera(latLng: LatLng, zoomLevel: Float? = null) {
        zoomLevel?.let {
            googleMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, it), 250, null)
        } ?: run {
            googleMap!!.animateCamera(CameraUpdateFactory.newLatLng(latLng), 250, null)
        }
    }

    /**
     * Same choice as animateMapCamera but jumps to the new camera without animation.
     */
    fun moveMapCamera(latLng: LatLng, zoomLevel: Float? = null) {
        zoomLevel?.let {
            googleMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, it))
        } ?: run {
            googleMap!!.moveCamera(CameraUpdateFactory.newLatLng(latLng))
        }
    }

    /**
     * Opens the terms page through a chooser; the URL comes from a string resource.
     */
    fun launchTermsAndConditions() {
        Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(getString(R.string.url_terms_and_conditions))
        }.let {
            startActivity(Intent.createChooser(it, getString(R.string.map_menu_rentetor_about_us_title)))
        }
    }

    /**
     * ACTION_SENDTO with a bare mailto: scheme limits the chooser to email apps; the recipient
     * comes from a string resource through EXTRA_EMAIL.
     */
    fun launchGetInTouch() {
        Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.map_menu_rentetor_contact)))
        }.let {
            startActivity(Intent.createChooser(it, getString(R.string.map_menu_rentetor_send_email_title)))
        }
    }

    fun showAbout() {
        Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(getString(R.string.url_about))
        }.let {
            startActivity(Intent.createChooser(it, getString(R.string.map_menu_rentetor_about_us_title)))
        }
    }

    fun showFaqs() {
        Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(getString(R.string.ur_faqs))
        }.let {
            startActivity(Intent.createChooser(it, getString(R.string.map_menu_rentetor_open_faqs_title)))
        }
    }

    fun showSupport() {
        Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.map_menu_rentetor_support)))
        }.let {
            startActivity(Intent.createChooser(it, getString(R.string.map_menu_rentetor_send_email_title)))
        }
    }

    /**
     * Leaves the start address blank and sets the destination to the place's latitude and
     * longitude, so the handling app chooses where the route starts.
     */
    fun showGoogleMapsRoute(place: Place) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr=&daddr=${place.latitude},${place.longitude}")))
    }

    /**
     * The keyboard is hidden before each navigation from this screen so it does not stay open over
     * the next destination.
     */
    fun showShareDialog(place: Place) {
        ImeUtils.hideIme(requireView())

        navController.navigate(MapFragmentDirections.actionMapFragmentToShareBottomSheetDialogFragment(place))
    }

    fun showFavoritedCommunity(place: Place) {
        ImeUtils.hideIme(requireView())

        navController.navigate(MapFragmentDirections.actionGlobalCommunityFavoritesFragment(place))
    }

    /*
     * Google maps callbacks
     */

    override fun onMarkerClick(marker: Marker): Boolean {
        (markers.inverse[marker]
            ?: throw IllegalStateException()).let {
            viewModel.placeMarkerClicked(it.place)
        }

        return true
    }

    /**
     * Each time the camera stops, the view model gets the full camera state including the derived
     * search radius and bounds.
     */
    override fun onCameraIdle() {
        currentCameraViewState().let {
            viewModel.cameraIdled(it)
        }
    }

    /**
     * Only gesture-driven moves are reported as true; moves started by the app or by API
     * animations report false.
     */
    override fun onCameraMoveStarted(reason: Int) {
        viewModel.cameraMoved(reason == OnCameraMoveStartedListener.REASON_GESTURE)
    }

    /*
     * Navigation
     */

    fun hideKeyboard() {
        ImeUtils.hideIme(requireView())
    }

    fun showPostDetails(event: TimelineEvent) {
        ImeUtils.hideIme(requireView())

        navController.navigate(MapFragmentDirections.actionMapFragmentToPostDetails(event, false, null))
    }

    fun showMyUserExperiences(placeId: Long) {
        ImeUtils.hideIme(requireView())

        navController.navigate(MapFragmentDirections.actionMapFragmentToUserExperiences(1234, placeId, -1))
    }

    fun navigateToAddExperience(place: Place, justFavorite: Boolean) {
        ImeUtils.hideIme(requireView())

        navController.navigate(MapFragmentDirections.actionMapFragmentToAddEditExperienceFragment(place, null, justFavorite))
    }

    fun navigateToFavoriteList() {
        ImeUtils.hideIme(requireView())

        navController.navigate(MapFragmentDirections.actionMapFragmentToFavoritesTryoutsFragment(GetFavoriteTryoutsUseCase.ContentFilter.Favorites.Mine))
    }

    /**
     * Derives the search area from the visible map. The radius is the distance from the centre
     * point to the map point at the screen's left edge on the same row as the camera target,
     * enlarged by half; e.g. a 2,000 m half-width gives a 3,000 m radius. Bounds are then built
     * from that radius and centre.
     */
    fun currentCameraViewState(): MapCameraViewState {
        val cameraPosition = googleMap!!.cameraPosition

        val mapCenterWorldPoint = MapUtils.getMapProjectionCenterPointCoordinates(googleMap!!)
        val projectionMapHeightCoordinate = googleMap!!.projection.toScreenLocation(cameraPosition.target).y
        val mapRadius = SphericalUtil.computeDistanceBetween(mapCenterWorldPoint, googleMap!!.projection.fromScreenLocation(Point(0, projectionMapHeightCoordinate))) * 1.5

        return MapCameraViewState(
            mapCenterWorldPoint,
            cameraPosition.zoom,
            cameraPosition.bearing,
            cameraPosition.tilt,
            mapRadius,
            MapUtils.radiusAndCenterPointToBounds(mapRadius, mapCenterWorldPoint)
        )
    }

    fun showPlaceDetails(place: Place) {
        ImeUtils.hideIme(requireView())

        navController.navigate(MapFragmentDirections.actionMapFragmentToPlaceDetailsFragment(place))
    }

    /**
     * One entry per pin on the map. Keys are PlaceMarkers and values are the Google Marker
     * objects; inverse lets onMarkerClick and showPins go from a Marker back to its PlaceMarker.
     */
    internal val markers: MutableBiMap<PlaceMarker, Marker> = HashBiMap()

    /**
     * Brings the pins on the map in line with places by diffing against markers instead of
     * clearing the map. Matching uses areItemsTheSame and updates use areContentsTheSame. E.g.
     * with A and B on the map and a new list of B and C, A is removed, C is added, and B is
     * updated in place if its contents differ.
     */
    fun showPins(
        places: List<Place>,
        selectedPlacePrimaryType: PlacePrimaryType,
        hasSelectedFilters: Boolean,
        selectedPlace: Place?
    ) {
        // Only the selected place can get a type other than the filter's. With filter DRINK, a
        // selected place whose types include DRINK keeps DRINK, while one with only SLEEP falls
        // back to its mainType.
        val newMarkers = places.map { place ->
            if (selectedPlace != null && place.id == selectedPlace.id) {
                // Use the selected filter type if the place has it, otherwise the place's main type
                val markerPrimaryType = if (selectedPlace.types.contains(selectedPlacePrimaryType)) selectedPlacePrimaryType else selectedPlace.mainType
                PlaceMarker(place, markerPrimaryType, hasSelectedFilters, true) // Selected
            } else {
                PlaceMarker(place, selectedPlacePrimaryType, hasSelectedFilters, false)
            }
        }

        val changed = ArrayList<Pair<PlaceMarker, PlaceMarker>>()
        val removed = ArrayList<PlaceMarker>()
        val added = ArrayList<PlaceMarker>()

        // The added, removed and changed lists are filled first and applied afterwards, so the
        // markers map is not changed while it is iterated.
        newMarkers.forEach { marker ->
            if (markers.keys.none { marker.areItemsTheSame(it) }) {
                added.add(marker)
            }
        }

        markers.keys.forEach { marker ->
            newMarkers.find { marker.areItemsTheSame(it) }?.let {
                if (!marker.areContentsTheSame(it)) {
                    changed.add(marker to it)
                }
            } ?: run {
                removed.add(marker)
            }
        }

        // remove returns the Marker that was mapped, and that Marker is then taken off the map; !!
        // assumes every key being removed still has one.
        removed.forEach { marker ->
            markers.remove(marker)!!.remove()
        }

        added.forEach { marker ->
            val markerOnMap = addMarkerToMap(marker)
            markers[marker] = markerOnMap
        }

        // The existing Google Marker is re-keyed to the new PlaceMarker through inverse instead of
        // being recreated, and only its icon and z-index are refreshed.
        changed.forEach { (old, new) ->
            val markerOnMap = markers.remove(old)!!
            markers.inverse[markerOnMap] = new

            markerOnMap.setIcon(computeMarkerIcon(new))
            if (new.selected) {
                markerOnMap.zIndex = MARKER_SELECTED_Z_INDEX
            } else {
                markerOnMap.zIndex = MARKER_DEFAULT_Z_INDEX
            }
        }
    }

    /**
     * Tint depends on whether filters are selected, the drawable on the primary type, and the
     * selected or plain variant on the selection flag.
     */
    private fun computeMarkerIcon(placeMarker: PlaceMarker): BitmapDescriptor {
        val style: Int = if (placeMarker.hasSelectedFilters) {
            R.style.MapPinSelectedFiltersTint
        } else {
            R.style.MapPinRegularPlaceTint
        }

        return when (placeMarker.placePrimaryType) {
            PlacePrimaryType.EAT -> MapUtils.getBitmapDescriptorFromVectorResource(requireContext(), if (placeMarker.selected) R.drawable.ic_map_marker_restaurant_selected else R.drawable.ic_map_marker_restaurant, style)
            PlacePrimaryType.SLEEP -> MapUtils.getBitmapDescriptorFromVectorResource(requireContext(), if (placeMarker.selected) R.drawable.ic_map_marker_lodging_selected else R.drawable.ic_map_marker_lodging, style)
            PlacePrimaryType.DRINK -> MapUtils.getBitmapDescriptorFromVectorResource(requireContext(), if (placeMarker.selected) R.drawable.ic_map_marker_bar_selected else R.drawable.ic_map_marker_bar, style)
        }
    }

    /**
     * Title and snippet come from the place's name and address; position and z-index follow the
     * same rules as updates in showPins.
     */
    private fun addMarkerToMap(placeMarker: PlaceMarker): Marker {
        return googleMap!!.addMarker(
            MarkerOptions()
                .title(placeMarker.place.name)
                .snippet(placeMarker.place.address)
                .icon(computeMarkerIcon(placeMarker))
                .position(LatLng(placeMarker.place.latitude, placeMarker.place.longitude))
                .zIndex(if (placeMarker.selected) MARKER_SELECTED_Z_INDEX else MARKER_DEFAULT_Z_INDEX)
        )
    }

    /*
     * Permissions
     */

    private val permissionsCallback: EasyPermissions.PermissionCallbacks = object : EasyPermissions.PermissionCallbacks {
        // Results arrive here through EasyPermissions after onRequestPermissionsResult forwards
        // them. An unknown request code is ignored in both the granted and denied branches.
        override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
        ) {
            // EMPTY
        }

        override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
            // The my-location layer is enabled for either request code before the view model is
            // told the reason.
            googleMap?.isMyLocationEnabled = true
            when (requestCode) {
                RC_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION_FOR_TRACKING -> viewModel.locationPermissionGranted(MapContract.AskLocationPermissionReason.TRACKING)
                RC_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION_FOR_START_UP -> viewModel.locationPermissionGranted(MapContract.AskLocationPermissionReason.START_UP)
            }
        }

        override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
            // When the user has chosen not to be asked again, the settings dialog is the only way
            // left to grant the permission; the denial is reported to the view model either way.
            if (EasyPermissions.somePermissionPermanentlyDenied(requireActivity(), perms)) {
                // This will display a dialog directing them to enable the permission in app settings.
                AppSettingsDialog.Builder(requireActivity()).build().show()
            }

            when (requestCode) {
                RC_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION_FOR_TRACKING -> viewModel.locationPermissionDenied(MapContract.AskLocationPermissionReason.TRACKING)
                RC_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION_FOR_START_UP -> viewModel.locationPermissionDenied(MapContract.AskLocationPermissionReason.START_UP)
            }
        }
    }

    private val rationaleCallback: EasyPermissions.RationaleCallbacks = object : EasyPermissions.RationaleCallbacks {
        override fun onRationaleAccepted(requestCode: Int) {
            // EMPTY
        }

        // Declining the rationale is reported the same way as a denial, keyed by the same request
        // codes.
        override fun onRationaleDenied(requestCode: Int) {
            when (requestCode) {
                RC_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION_FOR_TRACKING -> viewModel.locationPermissionDenied(MapContract.AskLocationPermissionReason.TRACKING)
                RC_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION_FOR_START_UP -> viewModel.locationPermissionDenied(MapContract.AskLocationPermissionReason.START_UP)
            }
        }
    }

    /**
     * Hands the raw result to EasyPermissions, which calls permissionsCallback or
     * rationaleCallback depending on the outcome.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Timber.d("PERMISSIONS RESULTS: $requestCode, $permissions, $grantResults")

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionsCallback, rationaleCallback)
    }

    /**
     * If the permission is already held, the layer is enabled and the grant reported at once with
     * the same reason, with no dialog. Otherwise the reason picks the request code so the later
     * result can be matched back to it. googleMap?. leaves the layer untouched if the map is not
     * ready yet.
     */
    fun requestLocationPermission(reason: MapContract.AskLocationPermissionReason) {
        when {
            EasyPermissions.hasPermissions(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) -> {
                Timber.d("HAVE LOCATION PERMISSION")
                googleMap?.isMyLocationEnabled = true
                viewModel.locationPermissionGranted(reason)
            }
            else -> {
                Timber.d("DOES NOT HAVE LOCATION PERMISSION")

                val code = when (reason) {
                    MapContract.AskLocationPermissionReason.START_UP -> RC_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION_FOR_START_UP
                    MapContract.AskLocationPermissionReason.TRACKING -> RC_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION_FOR_TRACKING
                }

                EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.errorcode_location_permission_denied),
                    code,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            }
        }
    }

    // Wires the ready map to this fragment
    private val onMapReady = OnMapReadyCallback { map ->
        googleMap = map
        // Styling and UI settings are applied first, then this fragment is registered for marker
        // clicks and camera events.
        updateMapDefaults(map)

        map.setOnMarkerClickListener(this)
        map.setOnCameraIdleListener(this)
        map.setOnCameraMoveStartedListener(this)

        // setupSearch needs the map for currentCameraViewState, so search and tracking are wired
        // only once the map exists.
        setupSearch()
        setupTracking()
    }

    /**
     * Loads the style from a raw JSON resource, turns off the built-in location button, compass,
     * zoom controls and toolbar, and repeats the 2 to 21 zoom range given in onCreateView.
     */
    fun updateMapDefaults(googleMap: GoogleMap) {
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style))
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        googleMap.uiSettings.isCompassEnabled = false
        googleMap.uiSettings.isZoomControlsEnabled = false
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.setMinZoomPreference(2f)
        googleMap.setMaxZoomPreference(21f)
    }

    /**
     * Saves the view model state first, then gives the MapView its own nested bundle, creating it
     * under MAPVIEW_BUNDLE_KEY if absent; onActivityCreated reads both back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putParcelable(VIEW_STATE_BUNDLE_KEY, viewModel.getSavableState())

        var mapViewBundle = outState.getBundle(MAPVIEW_BUNDLE_KEY)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(MAPVIEW_BUNDLE_KEY, mapViewBundle)
        }

        mapView?.onSaveInstanceState(mapViewBundle)
    }

    private var maxSphericalBoundsPolygon: Polygon? = null
    private var maxSphericalBoundsCircle: Circle? = null

    /**
     * Draws a grid of 0.625-degree squares from longitude 0 up to below 2.5, which gives 4
     * columns, and from latitude -90 up to below 90, which gives 288 rows. That makes 1,152 green
     * squares, each with a 50 km magenta circle at its centre, plus one vertical line at longitude
     * -0.625, and then centres the camera on the first cell's centre.
     */
    private fun drawDebugMapGeometry(map: GoogleMap) {
        val height = 0.625
        val halfHeight = height / 2
        val initial = 0.0

        SphericalUtil.computeDistanceBetween(LatLng(0.0, 0.0), LatLng(0.0, height))

        map.addPolyline(
            PolylineOptions()
                .add(LatLng(-90.0, initial - height), LatLng(90.0, initial - height))
        )

        var lng = initial
        while (lng < initial + 4 * height) {
            var lat = -90.0
            while (lat < 90) {
                map.addPolygon(
                    PolygonOptions()
                        .strokeWidth(4f)
                        .strokeColor(Color.GREEN)
                        .add(LatLng(lat, lng), LatLng(lat, lng + height), LatLng(lat + height, lng + height), LatLng(lat + height, lng))
                )

                map.addCircle(
                    CircleOptions()
                        .center(LatLng(lat + halfHeight, lng + halfHeight))
                        .strokeWidth(4f)
                        .strokeColor(Color.MAGENTA)
                        .radius(50_000.0)
                )

                lat += height
            }
            lng += height
        }

        map.moveCamera(CameraUpdateFactory.newLatLng(LatLng(halfHeight, halfHeight)))
    }

    /**
     * Estimates half the diagonal of the visible region. distanceTopResult holds the width
     * measured across the middle from left edge to right edge, distanceBottomResult the height
     * from the middle of the far edge to the middle of the near edge; e.g. 3,000 m wide and 4,000
     * m tall gives sqrt(9e6 + 16e6) / 2 = 2,500 m.
     */
    private fun getMapProjectionVisibleRadiusInMeters(map: GoogleMap): Double {
        val distanceTopResult = FloatArray(3)
        val distanceBottomResult = FloatArray(3)
        map.projection.visibleRegion.let {
            val topCenter = (it.farLeft.latitude + it.nearLeft.latitude) / 2
            Location.distanceBetween(topCenter, it.farLeft.longitude, (it.farRight.latitude + it.nearRight.latitude) / 2, it.farRight.longitude, distanceTopResult)
            Location.distanceBetween(it.farRight.latitude, (it.farRight.longitude + it.farLeft.longitude) / 2, it.nearRight.latitude, (it.nearRight.longitude + it.nearLeft.longitude) / 2, distanceBottomResult)
        }

        return (sqrt(distanceTopResult[0].toDouble().pow(2) + distanceBottomResult[0].toDouble().pow(2)) / 2)
    }

    /**
     * Returns the camera target as the centre point.
     */
    private fun getMapProjectionCenterPointCoordinates(map: GoogleMap): LatLng {
        val focus = map.projection.visibleRegion.latLngBounds.let {
            LatLng((it.southwest.latitude + it.northeast.latitude) / 2, (it.southwest.longitude + it.northeast.longitude) / 2)
        }

        map.projection.visibleRegion.let {
            listOf(
                focus,
                it.farLeft,
                LatLng((it.farLeft.latitude + it.farRight.latitude) / 2, (it.farLeft.longitude + it.farRight.longitude) / 2)
            )
        }

        return map.cameraPosition.target
    }

    private var maxBoundsPolygon: Polygon? = null
    private var projectionBoundsPolygon: Polygon? = null

    /**
     * Logs the visible region in several forms and draws a blue box and a red circle for a radius
     * 1.1 times the centre-to-left-edge distance, the same measure currentCameraViewState scales
     * by 1.5. Earlier shapes are removed first, so each call leaves one box and one circle.
     */
    private fun drawDebugProjections(map: GoogleMap, visibleRegion: VisibleRegion) {
        val visibleRegionSphericalBounds = MapUtils.calculateMaxSphericalBounds(visibleRegion)

        Timber.d(
            "VisibleRegionBounds: ${
            visibleRegion.latLngBounds.let { bounds ->
                "min: ${bounds.southwest.latitude}, ${bounds.southwest.longitude} || max: ${bounds.northeast.latitude}, ${bounds.northeast.longitude}"
            }
            }"
        )

        Timber.d(
            "VisibleRegion: ${
            visibleRegion.let { bounds ->
                "nearLeft: ${bounds.nearLeft} || farLeft: ${bounds.farLeft} || nearRight: ${bounds.nearRight} || farRight: ${bounds.farRight}"
            }
            }"
        )

        Timber.d(
            "MaxSphericalBounds: ${
            visibleRegionSphericalBounds.let { bounds ->
                "min: ${bounds.nearLeft.latitude}, ${bounds.nearLeft.longitude} || max: ${bounds.farRight.latitude}, ${bounds.farRight.longitude}"
            }
            }"
        )

        Timber.d("MaxSphericalBoundsRegion: $visibleRegionSphericalBounds")

        visibleRegion.latLngBounds.center

        Timber.d(
            "diameterBig: ${SphericalUtil.computeDistanceBetween(visibleRegion.latLngBounds.southwest, visibleRegion.latLngBounds.northeast)} || " +
                "diameterMeters: ${(SphericalUtil.computeDistanceBetween(visibleRegion.nearLeft, visibleRegion.farRight) + SphericalUtil.computeDistanceBetween(visibleRegion.farLeft, visibleRegion.nearRight)) / 2}"
        )

        val visibleRegionCenter = MapUtils.getMapProjectionCenterPointCoordinates(googleMap!!)
        val mapProjectionVisibleRadius = SphericalUtil.computeDistanceBetween(visibleRegionCenter, googleMap!!.projection.fromScreenLocation(Point(0, googleMap!!.projection.toScreenLocation(googleMap!!.cameraPosition.target).y))) * 1.1

        val visibleRegionSphericalBounds2 = MapUtils.radiusAndCenterPointToBounds(mapProjectionVisibleRadius, visibleRegionCenter)

        PolygonOptions()
            .addAll(
                listOf(
                    LatLng(visibleRegionSphericalBounds2.minLat, visibleRegionSphericalBounds2.minLng),
                    LatLng(visibleRegionSphericalBounds2.maxLat, visibleRegionSphericalBounds2.minLng),
                    LatLng(visibleRegionSphericalBounds2.maxLat, visibleRegionSphericalBounds2.maxLng),
                    LatLng(visibleRegionSphericalBounds2.minLat, visibleRegionSphericalBounds2.maxLng)
                )
            )
            .fillColor(ColorUtils.setAlphaComponent(Color.BLUE, 100))
            .let {
                maxBoundsPolygon?.remove()
                maxBoundsPolygon = map.addPolygon(it)
            }

        PolygonOptions()
            .addAll(
                listOf(
                    visibleRegionSphericalBounds.nearLeft,
                    visibleRegionSphericalBounds.farLeft,
                    visibleRegionSphericalBounds.farRight,
                    visibleRegionSphericalBounds.nearRight
                )
            )
            .fillColor(ColorUtils.setAlphaComponent(Color.MAGENTA, 100))

        val maxSphericalBoundsCircleOptions = CircleOptions()
            .center(visibleRegionCenter)
            .radius(mapProjectionVisibleRadius)
            .fillColor(ColorUtils.setAlphaComponent(Color.RED, 100))

        PolygonOptions()
            .addAll(
                listOf(
                    visibleRegion.nearLeft,
                    visibleRegion.farLeft,
                    visibleRegion.farRight,
                    visibleRegion.nearRight
                )
            )
            .fillColor(ColorUtils.setAlphaComponent(Color.GREEN, 100))

        maxSphericalBoundsCircle?.remove()
        maxSphericalBoundsCircle = map.addCircle(maxSphericalBoundsCircleOptions)
    }

    /**
     * Puts the corners at radius times sqrt(2) to the south-west (225 degrees) and north-east (45
     * degrees), so the bounds are the square that encloses a circle of radiusInMeters; e.g. 1,000
     * m gives corners about 1,414 m from the centre.
     */
    private fun toBounds(center: LatLng, radiusInMeters: Double): LatLngBounds {
        val distanceFromCenterToCorner = radiusInMeters * sqrt(2.0)
        val southwestCorner = SphericalUtil.computeOffset(center, distanceFromCenterToCorner, 225.0)
        val northeastCorner = SphericalUtil.computeOffset(center, distanceFromCenterToCorner, 45.0)
        return LatLngBounds.builder().include(southwestCorner).include(northeastCorner).build()
    }

    /**
     * Includes points at radius times sqrt(2) due north, east, south and west, so the bounds reach
     * that full distance in each direction; e.g. 1,000 m gives edges about 1,414 m from the
     * centre.
     */
    private fun toBoundsAll(center: LatLng, radiusInMeters: Double): LatLngBounds {
        val distanceFromCenterToCorner = radiusInMeters * sqrt(2.0)
        return LatLngBounds.builder()
            .include(SphericalUtil.computeOffset(center, distanceFromCenterToCorner, 0.0))
            .include(SphericalUtil.computeOffset(center, distanceFromCenterToCorner, 90.0))
            .include(SphericalUtil.computeOffset(center, distanceFromCenterToCorner, 180.0))
            .include(SphericalUtil.computeOffset(center, distanceFromCenterToCorner, 270.0))
            .build()
    }

    private fun launchOnboarding() {
    }

    private fun launchSettings() {
    }
}
