/*
 * Runs a map place search. Typed text goes to a debounce, and its callback drives both the
 * autocomplete requests and the searching flag. The searching flag, the autocomplete results and
 * the stored history are combined into one search results state. Clicking a prediction resolves it
 * through the places repository. On success the place is recorded in history, its name fills the
 * query, and a navigation event shows it on the map. Failures from resolving, adding history and
 * removing history are merged into the error stream. setSearchArea must run before the debounce
 * callback sends a query, because each autocomplete request reads searchArea.
 */
package com.rentetor.rentetor.ui.map.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.snakydesign.livedataextensions.combineLatest
import com.snakydesign.livedataextensions.distinctUntilChangedLives
import com.snakydesign.livedataextensions.doAfterNext
import com.snakydesign.livedataextensions.doOnNext
import com.snakydesign.livedataextensions.emptyLiveData
import com.snakydesign.livedataextensions.mapLives
import com.snakydesign.livedataextensions.merge
import com.snakydesign.livedataextensions.startWith
import com.snakydesign.livedataextensions.switchMapLives
import com.rentetor.rentetor.core.CancelableRequest
import com.rentetor.rentetor.core.Debounce
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.MapSearchHistoryRepository
import com.rentetor.rentetor.data.PlacesRepository
import com.rentetor.rentetor.domain.model.PlaceSearchResult
import com.rentetor.rentetor.domain.model.RentetorAutocompletePrediction
import com.rentetor.rentetor.extensions.filterFailure
import com.rentetor.rentetor.extensions.toCompletable
import com.rentetor.rentetor.ui.map.search.MapSearchContract.ViewState.SearchResultsState
import timber.log.Timber

class MapSearchViewModel(
    private val debounce: Debounce<String>,
    private val placesRepository: PlacesRepository,
    private val searchHistoryRepository: MapSearchHistoryRepository
) : ViewModel(), MapSearchContract.ViewModel {

    /**
     * Read when each autocomplete request starts, so a new area applies from the next query on;
     * showSearch emits nothing until this has been set.
     */
    private lateinit var searchArea: MapSearchContract.SearchArea

    // region: View actions
    private val _error: MediatorLiveData<Event<Resource.Error>> = MediatorLiveData()
    /**
     * Fed in init from the merged failure streams, each failure wrapped in an Event.
     */
    override val error: LiveData<Event<Resource.Error>>
        get() = _error

    private val _navigation: MutableLiveData<Event<MapSearchContract.ViewInstructions>> =
        MutableLiveData()
    override val navigation: LiveData<Event<MapSearchContract.ViewInstructions>>
        get() = _navigation
    // endregion

    // region: State inputs
    private var previousSearch: String = ""

    /**
     * Holds the raw input text, updated at once on every change, while searches start only through
     * the debounce callback.
     */
    private val _searchQuery: MutableLiveData<String> = MutableLiveData()
    override val searchQuery: LiveData<String>
        get() = _searchQuery

    /**
     * Starts false, so the combined state shows history before any query. Duplicates are dropped
     * so that setting the same flag again does not recompute the combined state.
     */
    private val _isSearching: MutableLiveData<Boolean> = MutableLiveData(false)
    private val isSearching: LiveData<Boolean> = _isSearching.distinctUntilChangedLives()

    private val searchHistory: LiveData<List<PlaceSearchResult>> =
        searchHistoryRepository.loadAll()

    private val addSearchHistoryResultsAction: MutableLiveData<PlaceSearchResult> = MutableLiveData()
    /**
     * Each new action switches to the repository's result for that entry and stops observing the
     * previous one. The result is observed only through the error merge in init.
     */
    private val addSearchHistoryResultsResult = addSearchHistoryResultsAction.switchMapLives {
        searchHistoryRepository.addSearchHistory(it)
    }

    private val removeSearchHistoryResultsAction: MutableLiveData<PlaceSearchResult> = MutableLiveData()
    private val removeSearchHistoryResultsResult =
        removeSearchHistoryResultsAction.switchMapLives {
            searchHistoryRepository.removeSearchHistory(it)
        }

    /**
     * Coordinates [PlacesRepository] places autocomplete calls and outputs the
     * [autocomplete predictions][RentetorAutocompletePrediction], starting with a
     * successful empty list.
     */
    private val searchResultsAction: MutableLiveData<String> = MutableLiveData()

    /**
     * Starts with an empty success so the combination has a results value before any query is
     * sent.
     */
    private val searchResultsResult =
        searchResultsAction
            .switchMapLives {
                // Reads searchArea at request time; if it has not been set, this lateinit read
                // throws.
                placesRepository.placeAutocomplete(
                    position = searchArea.position,
                    radius = searchArea.radius,
                    query = it
                )
            }
            .startWith(Resource.Success(emptyList()))
    // endregion

    override val areSearchResultsLoading: LiveData<Boolean> =
        searchResultsResult.mapLives { it is Resource.Loading }

    // Previous state, read by the next combination of the search results state
    private var lastSearchResultsState: SearchResultsState =
        SearchResultsState.ResultsHistory(emptyList())

    /**
     * Coordinates the [isSearching], [searchResultsResult] and [searchHistory] flows and output a [SearchResultsState].
     */
    private val accumulatedSearchResultsState = combineLatest(
            isSearching,
            searchResultsResult,
            searchHistory
        ) { isSearching, searchResultsResource, searchHistory ->
            val previousState = lastSearchResultsState

            val searchResultsList: List<RentetorAutocompletePrediction> =
                when (searchResultsResource) {
                    is Resource.Success -> searchResultsResource.data
                    else -> when (previousState) {
                        is SearchResultsState.SearchError -> emptyList()
                        is SearchResultsState.SearchResultsEmpty -> emptyList()
                        is SearchResultsState.SearchResults -> previousState.results
                        is SearchResultsState.ResultsHistory -> emptyList()
                        is SearchResultsState.ResultsHistoryEmptyState -> emptyList()
                    }
                }

            when {
                // While not searching show the search result history, if any. Use the empty
                // state otherwise.
                !isSearching && searchHistory.isNotEmpty() -> SearchResultsState.ResultsHistory(
                    searchHistory
                )
                !isSearching && searchHistory.isEmpty() -> SearchResultsState.ResultsHistoryEmptyState
                // Reached only while searching, because the history cases above come first.
                searchResultsResource is Resource.Failure -> SearchResultsState.SearchError(
                    searchResultsResource.error
                )
                // A loading result keeps the previous state, so old results stay visible while the
                // next query loads; areSearchResultsLoading carries the loading signal. Example:
                // previous SearchResults([a]), new query emits Loading, state stays
                // SearchResults([a]); then Success([]) gives SearchResultsEmpty.
                searchResultsResource !is Resource.Success -> previousState
                searchResultsList.isEmpty() -> SearchResultsState.SearchResultsEmpty
                else -> SearchResultsState.SearchResults(searchResultsList)
            }
        }
            // doOnNext instead of doAfterNext because the value is used in the next search iteration
            .doOnNext { lastSearchResultsState = it }

    /**
     * Gives observers the empty-history state before the combination first emits.
     */
    override val searchResultsState: LiveData<SearchResultsState> =
        accumulatedSearchResultsState.startWith(SearchResultsState.ResultsHistoryEmptyState)

    /**
     * Resolves the selected search results. On success the result is added to the search
     * history and shown on the map.
     */
    private val resolveSearchResultAction: MutableLiveData<CancelableRequest<RentetorAutocompletePrediction>> =
        MutableLiveData()
    /**
     * A Cancelled request switches to an empty source, so the result of a resolve still in flight
     * is dropped and never reaches the success handling below.
     */
    private val resolveSearchResultResult: LiveData<Resource<PlaceSearchResult>> =
        resolveSearchResultAction.switchMapLives { cancelableRequest ->
            when (cancelableRequest) {
                is CancelableRequest.Running -> placesRepository.loadPlaceSearchResult(
                    cancelableRequest.request,
                    searchQuery.value
                )
                is CancelableRequest.Cancelled -> emptyLiveData()
            }
        }
            .doAfterNext {
                // Only successes act here, after observers have received the value.
                if (it is Resource.Success) {
                    val searchResult = it.data
                    addSearchHistoryResultsAction.value = searchResult

                    // Filling the query goes through searchQueryChanged, so unless the text
                    // already equals the name, the debounce later starts an autocomplete search
                    // for that name.
                    when (searchResult) {
                        is PlaceSearchResult.Establishment -> {
                            // Fill the search input with the name of the place
                            searchQueryChanged(searchResult.place.name)
                            previousSearch = searchResult.place.name
                        }
                        is PlaceSearchResult.Location -> {
                            // Fill the search input with the name of the place
                            searchQueryChanged(searchResult.name)
                        }
                    }

                    // Emitted last, after the history entry and the query text have been updated.
                    _navigation.value =
                        Event(MapSearchContract.ViewInstructions.ShowPlaceOnMap(searchResult))
                }
            }

    /**
     * Coordinates the [resolveSearchResultAction] and [resolveSearchResultResult] flows and outputs
     * the place id of the search result that is being loaded, or null if none is loading.
     */
    override val searchResultLoadingPlaceId: LiveData<String?> =
        combineLatest(
            resolveSearchResultAction,
            resolveSearchResultResult
        ) { request, result ->
            if (request is CancelableRequest.Running && result is Resource.Loading) {
                // Non-null only while a Running request is still loading. searchResultClicked
                // compares against it to ignore repeated clicks.
                request.request.placeId
            } else null
        }
    // endregion

    init {
        // Blank text sends no request but sets searching to false, which switches the state back
        // to history. Example: "ca" requests "ca" and sets searching to true; "" sends nothing and
        // sets it to false.
        debounce.callback = {
            Timber.d("debounce.callback: $it")

            if (it.isNotBlank()) searchResultsAction.value = it

            _isSearching.value = it.isNotBlank()
        }

        // As sources of the mediator, these chains stay active only while _error has an active
        // observer. Without an observer here, the resolve success handling and the history writes
        // would not run.
        _error.addSource(
            merge(
                resolveSearchResultResult.toCompletable(),
                addSearchHistoryResultsResult.toCompletable(),
                removeSearchHistoryResultsResult.toCompletable()
            )
                .filterFailure()
        ) {
            _error.value = Event(it.error)
        }
    }

    override fun hideSearch() {
        // Cancelling first drops any pending resolve, so a late success cannot show a place after
        // the search has closed.
        resolveSearchResultAction.value = CancelableRequest.Cancelled()
        _navigation.value = Event(MapSearchContract.ViewInstructions.CloseSearch)
    }

    override fun showSearch() {
        if (this::searchArea.isInitialized) {
            _navigation.value = Event(MapSearchContract.ViewInstructions.ShowSearch(searchArea))
        }
    }

    override fun retrySearch() {
        // Sends the current query straight to autocomplete and skips the debounce.
        searchResultsAction.value = searchQuery.value
    }

    override fun setSearchArea(area: MapSearchContract.SearchArea) {
        searchArea = area
    }

    override fun searchConfirmPressed() {
        // Re-sends the current text through the debounce; does nothing while the query has never
        // been set.
        _searchQuery.value?.let(debounce::call)
    }

    override fun searchQueryChanged(query: String) {
        // The equality check stops re-triggering the debounce when the text is unchanged, for
        // example when a resolved place name already fills the input.
        if (_searchQuery.value != query) {
            _searchQuery.value = query
            debounce.call(query)
        }
    }

    override fun clearSearch() {
        // Cancelled so that a queued query cannot set searching back to true after the clear.
        debounce.cancelPendingCallback()

        previousSearch = ""
        _searchQuery.value = ""
        // Set directly because the debounce callback that normally sets it has just been
        // cancelled.
        _isSearching.value = false
    }

    override fun searchResultClicked(result: RentetorAutocompletePrediction) {
        // Ignore clicks on the search result that is already being loaded
        if (result.placeId == searchResultLoadingPlaceId.value) return

        // Stops recently typed text from starting a new autocomplete search while the clicked
        // prediction resolves.
        debounce.cancelPendingCallback()

        _navigation.value = Event(MapSearchContract.ViewInstructions.HideKeyboard)

        resolveSearchResultAction.value = CancelableRequest.Running(result)
    }

    /**
     * History entries are already resolved, so this path skips the repository lookup. It re-adds
     * the entry to history and shows the place directly.
     */
    override fun resultHistoryClicked(resultHistory: PlaceSearchResult) {
        _navigation.value = Event(MapSearchContract.ViewInstructions.HideKeyboard)

        // Handle recent history list
        addSearchHistoryResultsAction.value = resultHistory

        // Uses the same equality-guarded query update as a resolved search, so an unchanged name
        // triggers no new search.
        when (resultHistory) {
            is PlaceSearchResult.Establishment -> searchQueryChanged(resultHistory.place.name)
            is PlaceSearchResult.Location -> searchQueryChanged(resultHistory.name)
        }

        _navigation.value =
            Event(MapSearchContract.ViewInstructions.ShowPlaceOnMap(resultHistory))
    }

    override fun removeResultHistoryClicked(resultHistory: PlaceSearchResult) {
        // Failures of the removal reach the error stream through the merge in init.
        removeSearchHistoryResultsAction.value = resultHistory
    }

    class Factory(
        private val debounce: Debounce<String>,
        private val placesRepository: PlacesRepository,
        private val searchHistoryRepository: MapSearchHistoryRepository
    ) : ViewModelProvider.Factory {

        /**
         * Builds a new MapSearchViewModel from the held dependencies on each call and casts it to
         * T.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T =
            MapSearchViewModel(debounce, placesRepository, searchHistoryRepository) as T
    }
}
