/*
 * Drives a map screen of places by turning view calls from MapContract.ViewModel into LiveData
 * writes, which flow back out as view state, one-shot Event values for navigation and camera
 * moves, and errors. The central input is nearbyPagedListingAction. It holds either a NearbyQuery
 * built from camera state, primary type and filters, or a single focused Place. switchMapLives
 * turns it into a repository listing or a one-item local listing, and pins, list pages, network
 * state, list state and search-this-area state are all derived from that listing. Location arrives
 * through a one-off last-known request and through continuous tracking, and both can emit camera
 * moves. The camera is persisted to PreferenceStorage on idle, while SavableState carries pins,
 * selection, type, filters and sheet state through a Parcel.
 */
package com.rentetor.rentetor.ui.map

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.google.android.gms.maps.model.LatLng
import com.snakydesign.livedataextensions.combineLatest
import com.snakydesign.livedataextensions.combineLatestTogether
import com.snakydesign.livedataextensions.distinctUntilChangedLives
import com.snakydesign.livedataextensions.doAfterNext
import com.snakydesign.livedataextensions.liveDataOf
import com.snakydesign.livedataextensions.mapLives
import com.snakydesign.livedataextensions.mapNotNull
import com.snakydesign.livedataextensions.merge
import com.snakydesign.livedataextensions.startWith
import com.snakydesign.livedataextensions.switchMapLives
import com.snakydesign.livedataextensions.withLatestFrom
import com.rentetor.rentetor.core.Either
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.PermissionsVerifier
import com.rentetor.rentetor.data.PlacesRepository
import com.rentetor.rentetor.database.dao.PreferenceStorage
import com.rentetor.rentetor.domain.model.MapFilters
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.PlacePrimaryType
import com.rentetor.rentetor.domain.model.PlaceSearchResult
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.extensions.conditionalDebounce
import com.rentetor.rentetor.extensions.filterFailure
import com.rentetor.rentetor.extensions.setValueIfNew
import com.rentetor.rentetor.extensions.toCompletable
import com.rentetor.rentetor.extensions.toExecutor
import com.rentetor.rentetor.network.ApiErrorType
import com.rentetor.rentetor.utils.LivePagedListBuilderUtils
import com.rentetor.rentetor.utils.LocationService
import com.rentetor.rentetor.utils.MapUtils
import com.rentetor.rentetor.utils.SingleItemDataSource

/**
 * The suppression covers the cast to T in Factory.create. Field initialisers give every stream its
 * starting value before init runs. init then emits the focused-place camera move, the permission
 * prompt or the last-known-location request, so those values are already held when the view starts
 * observing.
 */
@Suppress("UNCHECKED_CAST")
class MapViewModel(
    private val initialFocusedPlace: Place?,
    placesRepository: PlacesRepository,
    private val preferenceStorage: PreferenceStorage,
    locationService: LocationService,
    private val permissionsVerifier: PermissionsVerifier
) : ViewModel(), MapContract.ViewModel {

    /**
     * With a focused place the starting type is that place's mainType, otherwise EAT. The same
     * value seeds the first NearbyQuery and is the last fallback in fetchNearbyPlaces.
     */
    private val initialSelectedPrimaryType = initialFocusedPlace?.mainType ?: PlacePrimaryType.EAT
    private val _selectedPrimaryType = MutableLiveData(initialSelectedPrimaryType)
    /**
     * The exposed stream skips repeated equal types, so primaryTypeSelected with the current type
     * emits nothing here.
     */
    override val selectedPrimaryType = _selectedPrimaryType.distinctUntilChangedLives()

    /**
     * Filters go back to DEFAULT on a primary type change and on an establishment search result.
     * hasSelectedFilters is true exactly when the current value differs from DEFAULT.
     */
    private val initialSelectedFilters = MapFilters.DEFAULT
    private val selectedFilters = MutableLiveData(initialSelectedFilters)

    override val hasSelectedFilters = selectedFilters.mapLives { filters -> filters != MapFilters.DEFAULT }

    /**
     * Optional rather than null, so an absent selection is still an emitted value. It starts
     * absent, and init may set it to the focused place.
     */
    private val _selectedPlace = MutableLiveData<Optional<Place>>(Optional.absent())
    override val selectedPlace = _selectedPlace.distinctUntilChangedLives()

    /**
     * Written only as a side effect of the bottomSheetState mapping below, never directly by a
     * view call.
     */
    private val _isBottomSheetHideable = MutableLiveData(false)
    override val isBottomSheetHideable: LiveData<Boolean> = _isBottomSheetHideable

    /**
     * Holds the state the view last reported through bottomSheetStateChanged, or the restored one;
     * the public stream below may override it.
     */
    private val _bottomSheetState = MutableLiveData(MapContract.ViewState.BottomSheetState.COLLAPSED)
    override val bottomSheetState = combineLatest(_bottomSheetState, _selectedPlace) { bottomSheetState, selectedPlace ->
          when {
              // Any selected place forces HIDDEN and makes the sheet hideable. For example,
              // tapping a marker while the sheet is EXPANDED yields HIDDEN.
              selectedPlace.isPresent -> {
                  _isBottomSheetHideable.value = true
                  MapContract.ViewState.BottomSheetState.HIDDEN
              }
              // Once the selection is cleared, a sheet left HIDDEN comes back as COLLAPSED. The
              // hideable flag is not touched in this branch.
              !selectedPlace.isPresent && bottomSheetState == MapContract.ViewState.BottomSheetState.HIDDEN -> {
                  MapContract.ViewState.BottomSheetState.COLLAPSED
              }
              else -> {
                  // With no selection and a visible state, the view's own state passes through and
                  // hiding is switched off.
                  _isBottomSheetHideable.value = false
                  bottomSheetState
              }
          }
      }.distinctUntilChangedLives()

    /**
     * A MediatorLiveData so init can feed it from tracking failures and network failures, and also
     * keep the last-known-location result observed.
     */
    private val _error = MediatorLiveData<Event<Resource.Error>>()
    override val error: LiveData<Event<Resource.Error>> = _error

    private val _navigation = MutableLiveData<Event<MapContract.ViewInstructions>>()
    override val navigation: LiveData<Event<MapContract.ViewInstructions>> = _navigation

    /**
     * Camera moves come from marker taps, search results, location results and init. The
     * notifyCameraViewStateBackToViewModel flag is set true by the location paths and by
     * place-type search results, and those are the moves followed by
     * cameraIdledWithPendingCameraViewStateNotification, which fetches.
     */
    private val _moveCameraEvent = MutableLiveData<Event<MapContract.MoveCameraEvent>>()
    override val moveCameraEvent: LiveData<Event<MapContract.MoveCameraEvent>> = _moveCameraEvent

    /**
     * Read once at construction. null means no camera was ever stored, and init then jumps to the
     * last known location if permission exists.
     */
    private val startUpCameraViewState = preferenceStorage.mapCameraViewState
    /**
     * Non-null from here on, because every later write passes a non-null state. The !! reads in
     * the first NearbyQuery and in fetchNearbyPlaces rely on this.
     */
    private val _cameraViewState = MutableLiveData(
      startUpCameraViewState ?: MapCameraViewState()
    )
    override val cameraViewState: LiveData<MapCameraViewState> = _cameraViewState

    /**
     * The single trigger for list and pins. Left runs an area query through the repository, and
     * Right shows one place only.
     */
    private val nearbyPagedListingAction = MutableLiveData<Either<NearbyQuery, Place>>(
      if (initialFocusedPlace == null) {
          // Without a focused place, the first query uses the stored or default camera, the
          // starting type and DEFAULT filters.
          Either.Left(
            NearbyQuery(
              cameraPosition = cameraViewState.value!!.cameraPosition,
              visibleCameraRadius = cameraViewState.value!!.radius,
              bounds = cameraViewState.value!!.bounds,
              placePrimaryTypeFilter = initialSelectedPrimaryType,
              filters = initialSelectedFilters
            )
          )
      } else {
          Either.Right(initialFocusedPlace)
      }
    )

    /**
     * Each new action replaces the previous listing. switchMapLives drops the old listing's
     * sources, so an older query's data, pages and network state stop reaching the derived
     * streams.
     */
    private val nearbyPagedListingResult = nearbyPagedListingAction.switchMapLives { either ->
        when (either) {
            is Either.Left -> placesRepository.loadNearbyPaged(
              cameraPosition = either.left.cameraPosition,
              visibleCameraRadius = either.left.visibleCameraRadius,
              bounds = either.left.bounds,
              placePrimaryTypesFilter = either.left.placePrimaryTypeFilter,
              filters = either.left.filters
            )
            is Either.Right -> liveDataOf(buildFocusedPlacePagedListing(either.right))
        }
    }
    /**
     * Pins and list read separate fields of the same listing, so both switch together when the
     * action changes.
     */
    private val nearbyCachedPlaces = nearbyPagedListingResult.switchMapLives { listing -> listing.data }
    private val nearbyPagedListNetworkState = nearbyPagedListingResult.switchMapLives { listing -> listing.networkState }

    /**
     * Filled only by setStateFromSavableState.
     */
    private val initialMapPins = MutableLiveData(emptyList<Place>())
    // Restored pins are shown until the first cached result replaces them
    private val mapPins = nearbyCachedPlaces
      .withLatestFrom(initialMapPins) { places, initialPins ->
          if (places.isEmpty()) initialPins.orEmpty() else places
      }
      .doAfterNext {
          // Cleared after the first emission that saw restored pins, so a later empty result shows
          // no pins instead of the restored ones. For example, with 5 restored pins and an empty
          // first list, the 5 pins show and this becomes empty; the next empty list then gives no
          // pins.
          if (initialMapPins.value?.isNotEmpty() ?: false) {
              initialMapPins.value = emptyList()
          }
      }
      .distinctUntilChangedLives()

    /**
     * Emits when pins or selection change. Primary type and the filter flag are only sampled at
     * their latest values and do not trigger an emission themselves.
     */
    override val mapPinsState = combineLatestTogether(mapPins, selectedPlace)
      .withLatestFrom(selectedPrimaryType, hasSelectedFilters, true) { (pins, selected), primaryType, hasFilters ->
          MapContract.ViewState.MapPinsState(pins, selected.orNull(), primaryType, hasFilters)
      }

    /**
     * Set by cameraMoved and reset only by searchThisAreaClicked. Fetches caused by filter, type
     * or location changes leave it as it is.
     */
    private val wasCameraMovedSinceLastNearbyAction = MutableLiveData(false)
    /**
     * The button shows only after the camera moved and no load is running. VISIBLE is held back
     * 300 ms, so a quick pan that ends in a load does not flash it. The first value is HIDDEN
     * before any debounced value arrives.
     */
    override val searchThisAreaState = combineLatest(
      wasCameraMovedSinceLastNearbyAction, nearbyPagedListNetworkState
    ) { wasMoved, networkState ->
        if (wasMoved == true && networkState !is Resource.Loading) MapContract.ViewState.SearchThisAreaState.VISIBLE
        else MapContract.ViewState.SearchThisAreaState.HIDDEN
    }.conditionalDebounce(
      debounce = 300L,
      debounceItem = { state -> state == MapContract.ViewState.SearchThisAreaState.VISIBLE }
    ).startWith(MapContract.ViewState.SearchThisAreaState.HIDDEN)

    /**
     * Only subscribed through locationTrackingResult while tracking is switched on.
     */
    private val locationUpdates = locationService.locationUpdates
    private val locationTrackingAction = MutableLiveData(false)

    /**
     * Set on every tracking switch and consumed by the first location result that carries data. As
     * a result, only the first result of a tracking session asks the view to report the camera
     * back and trigger a fetch, while later results just move the camera.
     */
    private var shouldSearchThisAreaAfterLocationUpdate: Boolean = false
    private val locationTrackingResult = locationTrackingAction.switchMapLives { isEnabled ->

        shouldSearchThisAreaAfterLocationUpdate = isEnabled

        // Switching tracking off swaps in a LiveData that never emits, which detaches from
        // locationUpdates.
        if (!isEnabled) return@switchMapLives MutableLiveData<Resource<Location>>()

        return@switchMapLives locationUpdates
    }.doAfterNext { location ->
        location?.data?.let { data ->
            val shouldSearch = shouldSearchThisAreaAfterLocationUpdate
            // Cleared before emitting, so further results in the same session do not refetch.
            shouldSearchThisAreaAfterLocationUpdate = false
            _moveCameraEvent.value = Event(
              MapContract.MoveCameraEvent(
                latLng = LatLng(data.latitude, data.longitude),
                zoomLevel = 17f,
                notifyCameraViewStateBackToViewModel = shouldSearch
              )
            )
        }
    }

    /**
     * Each Unit written re-runs getLastKnownLocation through switchMapLives. It is written by init
     * and by locationPermissionGranted with START_UP.
     */
    private val getLastKnownLocationAndMoveTheCameraAndFetchPlacesAction = MutableLiveData<Unit>()
    private val getLastKnownLocationAndMoveTheCameraAndFetchPlacesResult = getLastKnownLocationAndMoveTheCameraAndFetchPlacesAction.switchMapLives {
      locationService.getLastKnownLocation() }
      .doAfterNext { result ->
          if (result is Resource.Success || (result is Resource.Failure && result.data != null)) {
              val latLng = LatLng(result.data!!.latitude, result.data!!.longitude)
              // Feeds the third source of the merged lastKnownUserLocation below.
              _lastKnownUserLocation.value = latLng
              // Notify is true, so once the move to zoom 17 settles the view reports back and
              // places are fetched for that area.
              _moveCameraEvent.value = Event(MapContract.MoveCameraEvent(latLng = latLng, zoomLevel = 17f, notifyCameraViewStateBackToViewModel = true))
          }
      }

    private val _lastKnownUserLocation = MutableLiveData<LatLng>()
    /**
     * Merges a last-known lookup made once at construction, every tracking result, and results of
     * the last-known action; the latest emission wins. Results without data are dropped by
     * mapNotNull.
     */
    override val lastKnownUserLocation = merge(
      locationService.getLastKnownLocation().mapNotNull { result -> result.data?.let { LatLng(it.latitude, it.longitude) } },
      locationTrackingResult.mapNotNull { result -> result.data?.let { LatLng(it.latitude, it.longitude) } },
      _lastKnownUserLocation
    )

    /**
     * ENABLED needs tracking switched on and a latest result of Success. Loading, Failure or
     * tracking off all give DISABLED.
     */
    override val userTrackingState = combineLatest(
      locationTrackingAction,
      locationTrackingResult
    ) { isTrackingEnabled, locationResult ->
        if (isTrackingEnabled == true && locationResult is Resource.Success) MapContract.ViewState.UserTrackingState.ENABLED
        else MapContract.ViewState.UserTrackingState.DISABLED
    }.distinctUntilChangedLives()


    override val listPlaces = nearbyPagedListingResult.switchMapLives { listing -> listing.pagedList }
    /**
     * Receives the same network state as listState and noResultsForQueryError, passed through
     * conditionalDebounce with 300 ms and a predicate that matches Loading.
     */
    override val listPlacesNetworkState = nearbyPagedListNetworkState.conditionalDebounce(
      debounce = 300L,
      debounceItem = { networkState -> networkState is Resource.Loading }
    )
    /**
     * Only Success with data true becomes a one-shot Event; every other value maps to null and is
     * dropped. The focused-place listing reports Success(false), so it never fires here.
     */
    override val noResultsForQueryError = nearbyPagedListNetworkState.conditionalDebounce(
      debounce = 300L,
      debounceItem = { networkState -> networkState is Resource.Loading }
    ).mapNotNull { networkState ->
        if (networkState is Resource.Success && networkState.data == true) Event(Unit) else null
    }

    private val listPlacesEmpty = nearbyPagedListingResult.switchMapLives { listing ->
        listing.pagedList.mapLives { list -> list.isEmpty() }
    }

    /**
     * Loading wins over emptiness, so an empty list during a reload shows LOADING. After that, an
     * empty list gives EMPTY_STATE, and anything else gives RESULTS, including a null empty flag
     * before the first page arrives.
     */
    override val listState = combineLatest(listPlacesEmpty, nearbyPagedListNetworkState) { isEmpty, networkState ->
        when {
            networkState is Resource.Loading -> MapContract.ViewState.ListState.LOADING
            isEmpty == true -> MapContract.ViewState.ListState.EMPTY_STATE
            else -> MapContract.ViewState.ListState.RESULTS
        }
    }
      .conditionalDebounce(
        debounce = 300L,
        debounceItem = { state -> state == MapContract.ViewState.ListState.LOADING }
      )


    init {
        // Tracking failures go to the error stream. A permission-denied failure also asks the view
        // for the permission with reason TRACKING.
        _error.addSource(locationTrackingResult.toCompletable().filterFailure()) { failure ->
            if (failure.error.type == ApiErrorType.LOCATION_PERMISSION_DENIED) {
                _navigation.value = Event(MapContract.ViewInstructions.AskForLocationPermission(reason = MapContract.AskLocationPermissionReason.TRACKING))
            }
            _error.value = Event(failure.error)
        }
        // Failures reported by any listing's network state become errors.
        _error.addSource(merge(nearbyPagedListNetworkState.toCompletable()).filterFailure()) { failure ->
            _error.value = Event(failure.error)
        }
        // Observed only so that the last known location request runs
        _error.addSource(getLastKnownLocationAndMoveTheCameraAndFetchPlacesResult) { }

        // A focused place is centred at zoom 19 and selected, which hides the sheet through
        // bottomSheetState. Tracking is kept off.
        if (initialFocusedPlace != null) {
            _moveCameraEvent.value = Event(MapContract.MoveCameraEvent(latLng = LatLng(initialFocusedPlace.latitude, initialFocusedPlace.longitude), zoomLevel = 19f))
            _selectedPlace.value = Optional.ofNullable(initialFocusedPlace)
            locationTrackingAction.value = false
        }

        // Prompts once if the permission was never requested and is not held. Otherwise, with
        // permission and no stored camera, it jumps to the last known location. With a stored
        // camera nothing is requested and the restored camera stays.
        if (!preferenceStorage.hasLocationPermissionBeenRequested && !permissionsVerifier.hasLocationPermission()) {
            _navigation.value = Event(
              MapContract.ViewInstructions.AskForLocationPermission(reason = MapContract.AskLocationPermissionReason.START_UP)
            )
        } else if (startUpCameraViewState == null && permissionsVerifier.hasLocationPermission()) {
            getLastKnownLocationAndMoveTheCameraAndFetchPlacesAction.value = Unit
        }
    }


    /**
     * Selecting the place hides the sheet through bottomSheetState. The move passes only a
     * position, so the list is not refetched here.
     */
    override fun placeMarkerClicked(place: Place) {
        _selectedPlace.value = Optional.ofNullable(place)
        _moveCameraEvent.value = Event(
          MapContract.MoveCameraEvent(
            latLng = LatLng(place.latitude, place.longitude))
        )
        _navigation.value = Event(MapContract.ViewInstructions.HideKeyboard)
    }

    override fun setSearchResult(result: PlaceSearchResult) {
        when (result) {
            is PlaceSearchResult.Establishment -> {
                val place = result.place
                _selectedPlace.value = Optional.of(place)
                _moveCameraEvent.value = Event(
                  MapContract.MoveCameraEvent(
                    latLng = LatLng(place.latitude, place.longitude),
                    zoomLevel = 19f
                  )
                )
                // An establishment replaces the listing with that one place and resets filters.
                // The primary type is left unchanged.
                nearbyPagedListingAction.value = Either.Right(place)
                locationTrackingAction.value = false
                selectedFilters.value = initialSelectedFilters
            }
            is PlaceSearchResult.Location -> {
                _selectedPlace.value = Optional.absent()
                // The first matching check sets the zoom: neighborhood or sublocality_level_1
                // gives 15, locality or administrative_area_level_3 gives 14,
                // administrative_area_level_1 gives 11, country gives 5, and anything else gives
                // 18. For example, types [locality, political] give 14, and [neighborhood,
                // locality] give 15.
                val zoom = with(result.types) {
                    when {
                        this.contains("neighborhood") || this.contains("sublocality_level_1") -> 15f
                        this.contains("locality") || this.contains("administrative_area_level_3") -> 14f
                        this.contains("administrative_area_level_1") -> 11f
                        this.contains("country") -> 5f
                        else -> 18f
                    }
                }
                // The list is not changed here. The notify flag leads to
                // cameraIdledWithPendingCameraViewStateNotification, which fetches for the new
                // area.
                _moveCameraEvent.value = Event(
                  MapContract.MoveCameraEvent(
                    latLng = result.position,
                    zoomLevel = zoom,
                    notifyCameraViewStateBackToViewModel = true
                  )
                )
                locationTrackingAction.value = false
            }
        }
    }

    /**
     * Only clears the selection and leaves the listing as it is, unlike bubbleCloseClicked.
     */
    override fun clearSearchClicked() {
        _selectedPlace.value = Optional.absent()
    }

    /**
     * The camera is stored before fetching, so this area becomes the fallback for later fetches.
     * Resetting the moved flag hides the button.
     */
    override fun searchThisAreaClicked(cameraState: MapCameraViewState) {
        _cameraViewState.value = cameraState
        wasCameraMovedSinceLastNearbyAction.value = false
        _selectedPlace.value = Optional.absent()
        fetchNearbyPlaces(cameraState.cameraPosition, cameraState.radius, cameraState.bounds)
        _navigation.value = Event(MapContract.ViewInstructions.HideKeyboard)
    }

    /**
     * Without permission it asks with reason TRACKING, and locationPermissionGranted then turns
     * tracking on.
     */
    override fun trackingClicked() {
        if (!permissionsVerifier.hasLocationPermission()) {
            _navigation.value = Event(
              MapContract.ViewInstructions.AskForLocationPermission(reason = MapContract.AskLocationPermissionReason.TRACKING)
            )
        } else {
            locationTrackingAction.value = true
        }
    }

    /**
     * Persists every idle camera so the next start can restore it. No fetch happens here.
     */
    override fun cameraIdled(state: MapCameraViewState) {
        preferenceStorage.mapCameraViewState = state
        _cameraViewState.value = state
    }

    /**
     * Only user gestures stop tracking, so moves issued by tracking itself keep it on. Every move,
     * gesture or not, marks the area as changed for the search button.
     */
    override fun cameraMoved(wasUserGesture: Boolean) {
        if (wasUserGesture) {
            locationTrackingAction.value = false
        }
        wasCameraMovedSinceLastNearbyAction.value = true
    }

    /**
     * Stores the camera first, because fetchNearbyPlaces reads cameraViewState for its defaults.
     */
    override fun cameraIdledWithPendingCameraViewStateNotification(state: MapCameraViewState) {
        cameraIdled(state)
        fetchNearbyPlaces()
    }

    /**
     * Each null argument falls back to the current camera, selected type and filters, and then to
     * the starting type and DEFAULT filters. Setting the action always replaces the current
     * listing, including a single focused-place one.
     */
    private fun fetchNearbyPlaces(
      cameraPosition: LatLng? = null,
      visibleCameraRadius: Double? = null,
      bounds: MapUtils.Bounds? = null,
      placePrimaryTypeFilter: PlacePrimaryType? = null,
      filters: MapFilters? = null
    ) {
        nearbyPagedListingAction.value = Either.Left(
          NearbyQuery(
            cameraPosition = cameraPosition ?: cameraViewState.value!!.cameraPosition,
            visibleCameraRadius = visibleCameraRadius ?: cameraViewState.value!!.radius,
            bounds = bounds ?: cameraViewState.value!!.bounds,
            placePrimaryTypeFilter = placePrimaryTypeFilter ?: selectedPrimaryType.value ?: initialSelectedPrimaryType,
            filters = filters ?: selectedFilters.value ?: initialSelectedFilters
          )
        )
    }

    /**
     * Calls the current listing's retry. For a focused place this is an empty lambda, and with no
     * listing value nothing runs.
     */
    override fun retryListClicked() {
        nearbyPagedListingResult.value?.retry?.invoke()
    }

    override fun bottomSheetStateChanged(state: MapContract.ViewState.BottomSheetState) {
        _bottomSheetState.value = state
    }

    /**
     * Only when setValueIfNew reports a change are filters reset to DEFAULT and a fetch run with
     * the new type. Picking the already selected type does nothing.
     */
    override fun primaryTypeSelected(type: PlacePrimaryType) {
        if (_selectedPrimaryType.setValueIfNew(type)) {
            selectedFilters.value = initialSelectedFilters
            fetchNearbyPlaces(placePrimaryTypeFilter = type, filters  = initialSelectedFilters)
        }
    }

    override fun placeItemClicked(place: Place) {
        _navigation.value = Event(MapContract.ViewInstructions.NavigateToPlaceDetails(place))
    }

    /**
     * Same selection and camera move as a marker click, but without hiding the keyboard.
     */
    override fun placeItemMapButtonClicked(place: Place) {
        _selectedPlace.value = Optional.ofNullable(place)
        _moveCameraEvent.value = Event(
          MapContract.MoveCameraEvent(
            latLng = LatLng(place.latitude, place.longitude))
        )
    }

    override fun placeItemCommunityFavoritesClicked(place: Place) {
        _navigation.value = Event(MapContract.ViewInstructions.NavigateToCommunityFavorites(place))
    }

    /**
     * Closing the bubble on a single focused-place listing returns to an area query for the
     * current camera. On an area listing the list is kept.
     */
    override fun bubbleCloseClicked() {
        _selectedPlace.value = Optional.absent()
        if (nearbyPagedListingAction.value is Either.Right) {
            fetchNearbyPlaces()
        }
    }

    /**
     * This and the next two bubble actions require a selected place, since the value is read with
     * !! and get().
     */
    override fun bubbleCommunityFavoritesClicked() {
        _navigation.value = Event(MapContract.ViewInstructions.NavigateToCommunityFavorites(place = selectedPlace.value!!.get()))
    }

    override fun bubblePlaceClicked() {
        _navigation.value = Event(MapContract.ViewInstructions.NavigateToPlaceDetails(place = selectedPlace.value!!.get()))
    }

    override fun bubbleShareClicked() {
        _navigation.value = Event(MapContract.ViewInstructions.NavigateToShare(place = selectedPlace.value!!.get()))
    }

    /**
     * Both values are read with !!. The type starts non-null and is only set to non-null values,
     * and the same holds for filters.
     */
    override fun filtersClicked() {
        _navigation.value = Event(MapContract.ViewInstructions.NavigateToFilters(placePrimaryType = _selectedPrimaryType.value!!, filters = selectedFilters.value!!))
    }

    /**
     * Fetches only when the filters differ from the current ones. Type and camera stay as they
     * are.
     */
    override fun filtersChanged(filters: MapFilters) {
        if (selectedFilters.setValueIfNew(filters)) {
            fetchNearbyPlaces(filters = filters)
        }
    }

    /**
     * Either answer records that the prompt happened, so init will not prompt at start-up again.
     */
    override fun locationPermissionGranted(reason: MapContract.AskLocationPermissionReason) {
        preferenceStorage.hasLocationPermissionBeenRequested = true
        when (reason) {
            // START_UP retries the last-known jump. TRACKING switches tracking on and asks
            // locationUpdates to attach its callback again now that permission exists.
            MapContract.AskLocationPermissionReason.START_UP ->
                getLastKnownLocationAndMoveTheCameraAndFetchPlacesAction.value = Unit
            MapContract.AskLocationPermissionReason.TRACKING -> {
                locationTrackingAction.value = true
                locationUpdates.retryAttachingLocationCallback()
            }
            else -> {
            }
        }
    }

    override fun locationPermissionDenied(reason: MapContract.AskLocationPermissionReason) {
        // Only records the request. No error or navigation follows a denial here.
        preferenceStorage.hasLocationPermissionBeenRequested = true
    }

    override fun userExperienceClicked(timelineEvent: TimelineEvent) {
        _navigation.value = Event(MapContract.ViewInstructions.NavigateToPostDetails(timelineEvent))
    }

    override fun viewMoreClicked(placeId: Long) {
        _navigation.value = Event(MapContract.ViewInstructions.NavigateToMyUserExperiences(placeId))
    }

    override fun addExperienceClicked(selectedPlaceData: Place, justFavorite: Boolean) {
        _navigation.value = Event(MapContract.ViewInstructions.NavigateToAddExperience(selectedPlaceData, justFavorite))
    }

    override fun navigateToFavoriteList() {
        _navigation.value = Event(MapContract.ViewInstructions.NavigateToFavoriteList)
    }

    /**
     * Builds a listing shaped like the repository's but backed by one in-memory place. Pins show
     * only that place, and paging runs on Epoxy's background handler for both fetch and notify.
     * Network state is a fixed Success(false), and retry does nothing.
     */
    private fun buildFocusedPlacePagedListing(focusedPlace: Place): PlacesRepository.NearbyPagedListing {

        val executor = EpoxyAsyncUtil.getAsyncBackgroundHandler().toExecutor()

        // Page size 20 with placeholders off. The data source factory holds only the focused
        // place.
        val pagedList = LivePagedListBuilderUtils.build(
          initialLoadKey = null,
          config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(20)
            .build(),
          boundaryCallback = null,
          dataSourceFactory = SingleItemDataSource.Factory(focusedPlace),
          fetchExecutor = executor,
          notifyExecutor = executor
        )

        return PlacesRepository.NearbyPagedListing(
          data = liveDataOf(listOf(focusedPlace)),
          pagedList = pagedList,
          networkState = liveDataOf(Resource.Success(false)),
          retry = { }
        )
    }

    /**
     * Written field by field, so createFromParcel must read in the same order: pin count, pins,
     * selected place, type name, filters, and sheet state name.
     */
    data class SavableState(
      val mapPins: List<Place>,
      val selectedPlace: Place?,
      val placePrimaryTypeFilter: PlacePrimaryType,
      val filters: MapFilters,
      val bottomSheetState: MapContract.ViewState.BottomSheetState
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The count goes first so the reader knows how many pins follow. An empty list writes
            // only 0.
            dest.writeInt(mapPins.size)
            mapPins.forEach { place ->
               dest.writeParcelable(place, flags)
            }
            dest.writeParcelable(selectedPlace, flags)
            // Enums are stored by name. valueOf on read throws IllegalArgumentException if a name
            // no longer matches a constant.
            dest.writeString(placePrimaryTypeFilter.name)
            dest.writeParcelable(filters, 0)
            dest.writeString(bottomSheetState.name)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<SavableState> {
            override fun createFromParcel(parcel: Parcel): SavableState {
                val mapPinsSize = parcel.readInt()
                val mapPins = mutableListOf<Place>()
                for (i in 0 until mapPinsSize) {
                    // Each pin is read with !!, so a null entry in the parcel throws instead of
                    // being skipped.
                    mapPins.add(parcel.readParcelable(SavableState::class.java.classLoader)!!)
                }
                val selectedPlace: Place? = parcel.readParcelable(SavableState::class.java.classLoader)
                val placePrimaryType = PlacePrimaryType.valueOf(parcel.readString()!!)
                val filters: MapFilters = parcel.readParcelable(MapFilters::class.java.classLoader)!!
                val bottomSheetState = MapContract.ViewState.BottomSheetState.valueOf(parcel.readString()!!)
                return SavableState(mapPins, selectedPlace, placePrimaryType, filters, bottomSheetState)
            }

            override fun newArray(size: Int): Array<SavableState?> = arrayOfNulls(size)
        }
    }

    /**
     * Falls back to empty pins, EAT and COLLAPSED when a stream has no value. Filters always have
     * one, since selectedFilters starts at DEFAULT and is only set to non-null values.
     */
    fun getSavableState(): SavableState {
        return SavableState(
          mapPins = mapPins.value ?: emptyList(),
          selectedPlace = selectedPlace.value?.orNull(),
          placePrimaryTypeFilter = _selectedPrimaryType.value ?: PlacePrimaryType.EAT,
          filters = selectedFilters.value!!,
          bottomSheetState = _bottomSheetState.value ?: MapContract.ViewState.BottomSheetState.COLLAPSED
        )
    }

    /**
     * Restored pins go to initialMapPins, so they show until the new listing emits. With no
     * selected place an area query runs with the restored type and filters; otherwise the list is
     * the selected place alone.
     */
    fun setStateFromSavableState(state: SavableState) {
        initialMapPins.value = state.mapPins
        _selectedPlace.value = Optional.ofNullable(state.selectedPlace)
        _selectedPrimaryType.value = state.placePrimaryTypeFilter
        selectedFilters.value = state.filters
        _bottomSheetState.value = state.bottomSheetState

        if (state.selectedPlace == null) {
            fetchNearbyPlaces(placePrimaryTypeFilter = state.placePrimaryTypeFilter, filters  = state.filters)
        } else {
            nearbyPagedListingAction.value = Either.Right(state.selectedPlace)
        }
    }

    /**
     * Passes its constructor arguments straight through. create ignores modelClass and always
     * returns a MapViewModel cast to T.
     */
    class Factory(private val focusedPlace: Place?,
                  private val placesRepository: PlacesRepository,
                  private val preferenceStorage: PreferenceStorage,
                  private val locationService: LocationService,
                  private val permissionsVerifier: PermissionsVerifier) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>) =
          MapViewModel(focusedPlace, placesRepository, preferenceStorage, locationService, permissionsVerifier) as T
    }

    /**
     * Snapshot of everything loadNearbyPaged needs. It is built only in the action's initial value
     * and in fetchNearbyPlaces.
     */
    private data class NearbyQuery(val cameraPosition: LatLng, val visibleCameraRadius: Double, val bounds: MapUtils.Bounds,
                                   val placePrimaryTypeFilter: PlacePrimaryType, val filters: MapFilters)
}
