/*
 * Drives a screen that lists favorite or tryout places. It turns user input into a paged query,
 * and turns that query's outcome into a single list state for the view. Search text, primary type
 * and ordering each live in their own LiveData. These are merged into a PlacesQuery, which,
 * together with a retry trigger, reruns the use case through a switch map. The resulting resource
 * and its paged list are folded into listState, which carries earlier results forward while a new
 * query loads. User callbacks only write to these sources or post navigation events, and the
 * location-based ordering is gated by a permission check.
 */
package com.rentetor.rentetor.ui.favorites_tryouts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.snakydesign.livedataextensions.combineLatest
import com.snakydesign.livedataextensions.distinctUntilChangedLives
import com.snakydesign.livedataextensions.livedata.NonnullLiveData
import com.snakydesign.livedataextensions.mapLives
import com.snakydesign.livedataextensions.mapNotNull
import com.snakydesign.livedataextensions.switchMapLives
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.core.PagedListing
import com.rentetor.rentetor.core.PagedListingPro
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.GetFavoriteTryoutsUseCase
import com.rentetor.rentetor.data.PermissionsVerifier
import com.rentetor.rentetor.data.PlacesRepository
import com.rentetor.rentetor.database.dao.PreferenceStorage
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.PlaceOrdering
import com.rentetor.rentetor.domain.model.PlacePrimaryType
import com.rentetor.rentetor.extensions.conditionalDebounce
import com.rentetor.rentetor.extensions.mapResourceData
import com.rentetor.rentetor.extensions.scanWithFirstValue

/**
 * contentFilter is fixed for the lifetime of the instance and selects both what the use case loads
 * and where totalEntriesCount comes from.
 */
class FavoritesTryoutsViewModel constructor(
	private val contentFilter: GetFavoriteTryoutsUseCase.ContentFilter,
	private val placesRepository: PlacesRepository,
	private val getFavoriteTryoutsUseCase: GetFavoriteTryoutsUseCase,
	private val permissionsVerifier: PermissionsVerifier,
	private val preferenceStorage: PreferenceStorage
) : ViewModel(),
	FavoritesTryoutsContract.ViewModel {

	data class PlacesQuery(
		val searchQuery: String = "",
		val type: PlacePrimaryType?,
		val secondaryFilter: PlaceOrdering
	)

	private val _error = MediatorLiveData<Event<Resource.Error>>()
	override val error: LiveData<Event<Resource.Error>> = _error

	private val _navigation = MutableLiveData<Event<FavoritesTryoutsContract.ViewInstructions>>()
	override val navigation: LiveData<Event<FavoritesTryoutsContract.ViewInstructions>> = _navigation

	private val _searchQuery: MutableLiveData<String> = MutableLiveData("")
	override val searchQuery: LiveData<String> = _searchQuery
	/**
	 * Queries are built from this delayed stream, not from the raw text in searchQuery, so typing
	 * does not start a load on every keystroke.
	 */
	private val searchAction: LiveData<String> = _searchQuery.conditionalDebounce(500L) { it.isNotEmpty() }

	/**
	 * Absent stands for no type filter; the view sees it as null, and the query receives null
	 * through orNull.
	 */
	private val _selectedPrimaryFilter = MutableLiveData<Optional<PlacePrimaryType>>(Optional.absent())
	override val selectedPrimaryFilter: LiveData<PlacePrimaryType?> = _selectedPrimaryFilter.mapLives { it.orNull() }

	private val _selectedSecondaryFilter = MutableLiveData(PlaceOrdering.CHRONOLOGICALLY)
	override val selectedSecondaryFilter: LiveData<PlaceOrdering> = _selectedSecondaryFilter

	/**
	 * Holds Unit from the start so the combination below can emit without any retry; setting it
	 * again re-emits the current query.
	 */
	private val retryAction = MutableLiveData(Unit)
	/**
	 * Each source is deduplicated, so setting an unchanged search, type or ordering does not
	 * rebuild the query.
	 */
	private val getPlacesAction: LiveData<PlacesQuery> = combineLatest(
		searchAction.distinctUntilChangedLives(),
		_selectedPrimaryFilter.distinctUntilChangedLives(),
		_selectedSecondaryFilter.distinctUntilChangedLives()
	) { searchQuery: String, type: Optional<PlacePrimaryType>, secondaryFilter: PlaceOrdering ->
		PlacesQuery(
			searchQuery = searchQuery,
			type = type.orNull(),
			secondaryFilter = secondaryFilter
		)
	}

	/**
	 * The combined stream is not deduplicated, so retryRequest repeats an identical query.
	 * switchMapLives then drops the previous use-case result and observes only the latest run.
	 */
	private val getPlacesResult: LiveData<Resource<PagedListing<GetFavoriteTryoutsUseCase.PagedPlaceItem>>> =
		combineLatest(getPlacesAction, retryAction) { getPlacesQuery, _ ->
			getPlacesQuery
		}.switchMapLives {
			getFavoriteTryoutsUseCase.run(
				contentFilter = contentFilter,
				searchQuery = it.searchQuery,
				type = it.type,
				placeOrdering = it.secondaryFilter
			)
		}

	/**
	 * The Mine variants observe repository counts. Friend and Partner wrap the counter already
	 * held in the filter, so those two values do not change while the screen is open.
	 */
	override val totalEntriesCount: LiveData<Int> =
		when (contentFilter) {
			is GetFavoriteTryoutsUseCase.ContentFilter.Tryouts.Mine -> placesRepository.getReminderCount()
			is GetFavoriteTryoutsUseCase.ContentFilter.Favorites.Mine -> placesRepository.getFavoritesCount()
			is GetFavoriteTryoutsUseCase.ContentFilter.Favorites.Friend -> NonnullLiveData(contentFilter.friend.favoritesCounter)
			is GetFavoriteTryoutsUseCase.ContentFilter.Favorites.Partner -> NonnullLiveData(contentFilter.partner.favoritesCounter)
		}

	/**
	 * Converts the listing, keeps only resources that carry data, then follows that listing's own
	 * paged-list state. pagedListState emits nothing until a resource with data has arrived.
	 */
	private val pagedListingResult = getPlacesResult.mapResourceData { PagedListingPro.fromPagedListing(it) }
	private val pagedListingResultData = pagedListingResult.mapNotNull { it.data }
	private val pagedListState = pagedListingResultData.switchMapLives { it.pagedList }

	/**
	 * Emits only after the query, resource and paged state all have values. A Loading or Failure
	 * resource overrides whatever paged state is still cached from the previous listing.
	 */
	override val listState: LiveData<FavoritesTryoutsContract.ViewState.ListState> =
		combineLatest(
			getPlacesAction,
			pagedListingResult,
			pagedListState
		) { query, resource, pagedState: PagedListingPro.PagedListState<GetFavoriteTryoutsUseCase.PagedPlaceItem> ->
			val pagedListingState = when (resource) {
				is Resource.Loading -> PagedListingPro.PagedListState.LoadingNoResults()
				is Resource.Failure -> PagedListingPro.PagedListState.ErrorNoResults(resource.error)
				is Resource.Success -> pagedState
			}

			when (pagedListingState) {
				is PagedListingPro.PagedListState.LoadingNoResults -> {
					FavoritesTryoutsContract.ViewState.ListState.LoadingList(null)
				}
				is PagedListingPro.PagedListState.NoResults -> {
					// Without any filter, or when nothing is stored at all, show the empty state
					if (query.searchQuery.isEmpty() && query.type == null) {
						FavoritesTryoutsContract.ViewState.ListState.EmptyState
					} else {
						// Reached only with an active search or type filter. A non-zero count, or
						// a count not yet loaded and therefore null, means stored items exist but
						// none match, giving NoResults. A count of 0 falls back to EmptyState.
						if (totalEntriesCount.value != 0) {
							FavoritesTryoutsContract.ViewState.ListState.NoResults
						} else {
							FavoritesTryoutsContract.ViewState.ListState.EmptyState
						}
					}
				}
				is PagedListingPro.PagedListState.ErrorNoResults -> {
					FavoritesTryoutsContract.ViewState.ListState.Error(pagedListingState.error)
				}
				is PagedListingPro.PagedListState.Results -> {
					FavoritesTryoutsContract.ViewState.ListState.Results(
						pagedListingState.results,
						pagedListingState.isLoadingMore,
						pagedListingState.loadingMoreError
					)
				}
			}
		}.scanWithFirstValue { initialPlaces: FavoritesTryoutsContract.ViewState.ListState, currentPlaces: FavoritesTryoutsContract.ViewState.ListState ->
			// Keep the previously shown results while a new list is loading
			return@scanWithFirstValue if (currentPlaces is FavoritesTryoutsContract.ViewState.ListState.LoadingList && currentPlaces.results == null) {
				// For example, Results(A) is shown, the user changes the type, and
				// LoadingList(null) arrives; it becomes LoadingList(results = Results(A)). A
				// second LoadingList(null) copies those carried results from the previous
				// LoadingList, so A stays visible until the new outcome replaces it.
				when (initialPlaces) {
					is FavoritesTryoutsContract.ViewState.ListState.LoadingList -> currentPlaces.copy(results = initialPlaces.results)
					is FavoritesTryoutsContract.ViewState.ListState.Results -> currentPlaces.copy(results = initialPlaces)
					else -> currentPlaces
				}
			} else {
				currentPlaces
			}
		}

	override fun backClicked() {
		_navigation.value = Event(FavoritesTryoutsContract.ViewInstructions.NavigateBack)
	}

	override fun emptyStateActionClicked() {
		_navigation.value = Event(FavoritesTryoutsContract.ViewInstructions.NavigateToMap)
	}

	override fun searchQueryChanged(query: String) {
		_searchQuery.value = query
	}

	override fun primaryTypeSelected(type: PlacePrimaryType?) {
		_selectedPrimaryFilter.value = Optional.ofNullable(type)
	}

	override fun commonSecondaryFilterClicked(filter: PlaceOrdering) {
		// Choosing the ordering that is already active does nothing, so no permission prompt or
		// reload follows.
		if (_selectedSecondaryFilter.value == filter) {
			return
		}

		// Without permission, CLOSEST is not applied here. The view is asked to request
		// permission, and locationPermissionGranted sets the ordering once it is granted.
		if (filter == PlaceOrdering.CLOSEST && !permissionsVerifier.hasLocationPermission()) {
			_navigation.value = Event(FavoritesTryoutsContract.ViewInstructions.AskForLocationPermission)
		} else {
			_selectedSecondaryFilter.value = filter
		}
	}

	/**
	 * Reruns the whole query from the start, unlike retryLoadPageRequest.
	 */
	override fun retryRequest() {
		retryAction.value = Unit
	}

	override fun retryLoadPageRequest() {
		// Retries only through the current listing's retry callback, and does nothing before any
		// listing with data exists.
		pagedListingResultData.value?.retry?.invoke()
	}

	override fun placeItemClicked(place: Place) {
		_navigation.value = Event(FavoritesTryoutsContract.ViewInstructions.NavigateToPlaceDetails(place))
	}

	override fun placeItemMapButtonClicked(place: Place) {
		_navigation.value = Event(FavoritesTryoutsContract.ViewInstructions.ShowPlaceOnMap(place))
	}

	override fun locationPermissionGranted() {
		// The flag records the request on grant and on denial.
		preferenceStorage.hasLocationPermissionBeenRequested = true
		_selectedSecondaryFilter.value = PlaceOrdering.CLOSEST
	}

	override fun locationPermissionDenied() {
		// The ordering is left unchanged, so the previously selected one stays active.
		preferenceStorage.hasLocationPermissionBeenRequested = true
	}

	/**
	 * Holds the same five dependencies the view model needs and passes them through unchanged.
	 */
	class Factory(
		private val contentFilter: GetFavoriteTryoutsUseCase.ContentFilter,
		private val placesRepository: PlacesRepository,
		private val getFavoriteTryoutsUseCase: GetFavoriteTryoutsUseCase,
		private val permissionsVerifier: PermissionsVerifier,
		private val preferenceStorage: PreferenceStorage
	) : ViewModelProvider.Factory {

		/**
		 * Ignores modelClass and always returns a FavoritesTryoutsViewModel, cast unchecked to T.
		 */
		override fun <T : ViewModel> create(modelClass: Class<T>): T {
			return FavoritesTryoutsViewModel(
				contentFilter,
				placesRepository,
				getFavoriteTryoutsUseCase,
				permissionsVerifier,
				preferenceStorage
			) as T
		}
	}
}
