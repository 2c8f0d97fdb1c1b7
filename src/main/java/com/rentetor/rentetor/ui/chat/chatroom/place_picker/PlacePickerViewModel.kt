/*
 * Backs a place picker screen by joining the search text, content filter, optional primary type
 * and ordering into one query, and re-running the favorites use case whenever any of them changes
 * or a retry fires. The paged result is reduced to a single list state for the view. Navigation
 * requests and load errors reach the view as one-shot Events. Ordering by closest first needs
 * location permission, and the grant and deny callbacks both record that permission was requested.
 */
package com.rentetor.rentetor.ui.chat.chatroom.place_picker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.snakydesign.livedataextensions.combineLatest
import com.snakydesign.livedataextensions.distinctUntilChanged
import com.snakydesign.livedataextensions.map
import com.snakydesign.livedataextensions.mapNotNull
import com.snakydesign.livedataextensions.merge
import com.snakydesign.livedataextensions.switchMap
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.core.PagedListingPro
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.GetFavoriteTryoutsUseCase
import com.rentetor.rentetor.data.PermissionsVerifier
import com.rentetor.rentetor.database.dao.PreferenceStorage
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.PlaceOrdering
import com.rentetor.rentetor.domain.model.PlacePrimaryType
import com.rentetor.rentetor.extensions.filterFailure
import com.rentetor.rentetor.extensions.mapResourceData
import com.rentetor.rentetor.extensions.scanWithFirstValue
import com.rentetor.rentetor.extensions.toCompletable

class PlacePickerViewModel(
    private val getFavoriteTryoutsUseCase: GetFavoriteTryoutsUseCase,
    private val permissionsVerifier: PermissionsVerifier,
    private val preferenceStorage: PreferenceStorage
): ViewModel(), PlacePickerContract.ViewModel {

    private val _navigation = MutableLiveData<Event<PlacePickerContract.ViewInstructions>>()
    override val navigation: LiveData<Event<PlacePickerContract.ViewInstructions>> = _navigation

    override val selectedContentFilter = MutableLiveData<GetFavoriteTryoutsUseCase.ContentFilter>(GetFavoriteTryoutsUseCase.ContentFilter.Favorites.Mine)

    private val _searchQuery = MutableLiveData("")
    override val searchQuery: LiveData<String> = _searchQuery

    /**
     * Optional.absent() means no primary type filter, and selectedPrimaryFilter exposes the same
     * choice as a nullable value.
     */
    private val _selectedPrimaryFilter = MutableLiveData<Optional<PlacePrimaryType>>(Optional.absent())
    override val selectedPrimaryFilter = _selectedPrimaryFilter.map { it.orNull() }

    private val _selectedSecondaryFilter = MutableLiveData(PlaceOrdering.CHRONOLOGICALLY)
    override val selectedSecondaryFilter: LiveData<PlaceOrdering> = _selectedSecondaryFilter

    /**
     * Starts with Unit so the query has a retry value to pair with from the start; each
     * retryRequest sets it again, which re-emits the latest query and runs the use case anew.
     */
    private val retryAction = MutableLiveData(Unit)


    /**
     * distinctUntilChanged on each input means setting a value equal to the current one does not
     * rebuild the query or reload.
     */
    private val getPlacesAction = combineLatest(
            searchQuery.distinctUntilChanged(),
            selectedContentFilter.distinctUntilChanged(),
            _selectedPrimaryFilter.distinctUntilChanged(),
            _selectedSecondaryFilter.distinctUntilChanged()) { query, contentFilter, primaryType, secondaryFilter ->
        PlacesQuery(query, contentFilter, primaryType.orNull(), secondaryFilter)
    }


    /**
     * switchMap observes only the use-case result for the latest query and drops the previous one.
     * The destructured names follow PlacesQuery's field order, but run takes the filter before the
     * search text.
     */
    private val getPlacesResult = combineLatest(getPlacesAction, retryAction) { query, _ -> query }
            .switchMap { (search, filter, type, secondaryFilter) ->
        getFavoriteTryoutsUseCase.run(filter, search, type, secondaryFilter)
    }
    
    private val pagedListingResult = getPlacesResult.mapResourceData { PagedListingPro.fromPagedListing(it) }

    /**
     * Passes on only resources that carry data, so pagedListState follows the paged list of the
     * latest listing.
     */
    private val pagedListingResultData = pagedListingResult.mapNotNull { it.data }

    private val pagedListState = pagedListingResultData.switchMap { it.pagedList }

    /**
     * A Loading or Failure resource overrides the paged state, and Success defers to it. NoResults
     * becomes EmptyState only when the search text is empty and no type is chosen; for example,
     * query "cafe" with no type gives NoResults. The content filter and ordering do not affect
     * this choice.
     */
    override val placesListState: LiveData<PlacePickerContract.ViewState.ListState> = combineLatest(getPlacesAction, pagedListingResult, pagedListState) {
        query, result, pagedListState ->

        val listState = when (result) {
            is Resource.Loading -> PagedListingPro.PagedListState.LoadingNoResults<GetFavoriteTryoutsUseCase.PagedPlaceItem>()
            is Resource.Failure -> PagedListingPro.PagedListState.ErrorNoResults<GetFavoriteTryoutsUseCase.PagedPlaceItem>(result.error)
            is Resource.Success -> pagedListState
        }

        when (listState) {
            is PagedListingPro.PagedListState.LoadingNoResults<GetFavoriteTryoutsUseCase.PagedPlaceItem> -> PlacePickerContract.ViewState.ListState.LoadingList(null)
            is PagedListingPro.PagedListState.NoResults<GetFavoriteTryoutsUseCase.PagedPlaceItem> ->
                if (query.searchQuery.isEmpty() && query.type == null)
                    PlacePickerContract.ViewState.ListState.EmptyState
                else
                    PlacePickerContract.ViewState.ListState.NoResults
            is PagedListingPro.PagedListState.ErrorNoResults<GetFavoriteTryoutsUseCase.PagedPlaceItem> -> PlacePickerContract.ViewState.ListState.Error(listState.error)
            is PagedListingPro.PagedListState.Results -> PlacePickerContract.ViewState.ListState.Results(listState.results, listState.isLoadingMore, listState.loadingMoreError)
        }
    }.scanWithFirstValue { old, incoming ->
        // While reloading, keep showing the previously loaded results
        when (incoming) {
            is PlacePickerContract.ViewState.ListState.LoadingList -> {
                // A LoadingList without results inherits what was on screen. After a Results state
                // it wraps that whole Results, and after another LoadingList it keeps that one's
                // results. Any other previous state leaves the incoming value unchanged.
                if (incoming.results == null) {
                    when (old) {
                        is PlacePickerContract.ViewState.ListState.LoadingList -> incoming.copy(old.results)
                        is PlacePickerContract.ViewState.ListState.Results -> incoming.copy(old)
                        else -> incoming
                    }
                } else incoming
            }
            else -> incoming
        }
    }

    private val _error = MediatorLiveData<Event<Resource.Error>>()
    override val error: LiveData<Event<Resource.Error>> = _error

    init {
        // Each failed resource from the query result becomes one error Event. Through the
        // mediator's source, this reaches the view only while error is observed.
        _error.addSource(merge(getPlacesResult.toCompletable()).filterFailure()) { _error.value = Event(it.error) }
    }

    override fun emptyStateActionClicked() {
        _navigation.value = Event(PlacePickerContract.ViewInstructions.NavigateToMap)
    }

    override fun placeClicked(place: Place) {
        _navigation.value = Event(PlacePickerContract.ViewInstructions.SelectPlace(place))
    }

    override fun searchQueryChanged(query: String) {
        _searchQuery.value = query
    }

    override fun contentFilterChanged(filter: GetFavoriteTryoutsUseCase.ContentFilter) {
        selectedContentFilter.value = filter
    }

    override fun primaryTypeSelected(filter: PlacePrimaryType?) {
        _selectedPrimaryFilter.value = Optional.ofNullable(filter)
    }

    override fun secondaryFilterChanged(filter: PlaceOrdering) {
        // Choosing the ordering already in use does nothing.
        if (_selectedSecondaryFilter.value === filter) return

        // Without permission the ordering stays as it is. CLOSEST is applied only later, through
        // locationPermissionGranted.
        if (filter == PlaceOrdering.CLOSEST && !permissionsVerifier.hasLocationPermission()) {
            _navigation.value = Event(PlacePickerContract.ViewInstructions.AskForLocationPermission)
        } else {
            _selectedSecondaryFilter.value = filter
        }
    }

    override fun locationPermissionGranted() {
        // The flag is set before switching to CLOSEST, and the switch bypasses the permission
        // check in secondaryFilterChanged.
        preferenceStorage.hasLocationPermissionBeenRequested = true
        _selectedSecondaryFilter.value = PlaceOrdering.CLOSEST
    }

    override fun locationPermissionDenied() {
        // A denial also records the request.
        preferenceStorage.hasLocationPermissionBeenRequested = true
    }

    override fun retryRequest() {
        // Reruns the whole query, including the first page.
        retryAction.value = Unit
    }

    override fun retryLoadPageRequest() {
        // Retries only the current listing's failed page load. It does nothing while no listing
        // data has arrived yet.
        pagedListingResultData.value?.retry?.invoke()
    }

    /**
     * The field order matters, because getPlacesResult destructures this class by position.
     */
    data class PlacesQuery(
        val searchQuery: String = "",
        val contentFilter: GetFavoriteTryoutsUseCase.ContentFilter,
        val type: PlacePrimaryType?,
        val secondaryFilter: PlaceOrdering
    )

    class Factory(
        private val getFavoriteTryoutsUseCase: GetFavoriteTryoutsUseCase,
        private val permissionsVerifier: PermissionsVerifier,
        private val preferenceStorage: PreferenceStorage)
        : ViewModelProvider.Factory {

        /**
         * Builds a PlacePickerViewModel from the held dependencies, whatever modelClass is
         * requested.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return PlacePickerViewModel(getFavoriteTryoutsUseCase, permissionsVerifier, preferenceStorage) as T
        }
    }
}
