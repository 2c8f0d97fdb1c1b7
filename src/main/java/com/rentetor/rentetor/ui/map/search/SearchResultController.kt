/*
 * Turns one search view state into the Epoxy list of the map search screen: recent-search history,
 * autocomplete results, a search error with a retry button, or one of two empty states. Both
 * `state` and `searchResultLoadingPlaceId` are delegated to EpoxyModelProperty, and `buildModels`
 * reads them on each build. Every build starts with the same dummy header and then adds the models
 * for the current state. Row taps, history removals and retries are passed to the constructor
 * callbacks, and nothing here changes `state` itself.
 */
package com.rentetor.rentetor.ui.map.search

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.airbnb.epoxy.EpoxyController
import com.rentetor.rentetor.R
import com.rentetor.rentetor.data.ResourceProvider
import com.rentetor.rentetor.domain.model.PlaceSearchResult
import com.rentetor.rentetor.domain.model.RentetorAutocompletePrediction
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.views.EpoxyModelProperty
import com.rentetor.rentetor.views.dividerView
import com.rentetor.rentetor.views.dummyHeaderForKeepingScrollOnTop
import com.rentetor.rentetor.views.emptyStateView
import com.rentetor.rentetor.views.epoxyTextView

class SearchResultController(
    private val resourceProvider: ResourceProvider,
    private val resultClicked: (RentetorAutocompletePrediction) -> Unit,
    private val historyResultClicked: (PlaceSearchResult) -> Unit,
    private val removeHistoryResultClicked: (PlaceSearchResult) -> Unit,
    private val retryClicked: () -> Unit
) : EpoxyController() {

    /**
     * Marks the autocomplete row that shows a loading indicator. Only rows whose placeId equals
     * this value get loadingPlace(true), and the default is null.
     */
    var searchResultLoadingPlaceId by EpoxyModelProperty<String?> { null }

    /**
     * Until a state is assigned, the list shows the "no recent searches" empty state.
     */
    var state: MapSearchContract.ViewState.SearchResultsState by EpoxyModelProperty {
        MapSearchContract.ViewState.SearchResultsState.ResultsHistoryEmptyState
    }

    override fun buildModels() {
        // This header is added before any state branch, so every build starts with this model
        // under a fixed id.
        dummyHeaderForKeepingScrollOnTop {
            id("SearchResultController dummyHeaderForKeepingScrollOnTop")
        }

        // The trailing `.exhaustive` makes this `when` an expression, so a new SearchResultsState
        // subtype fails to compile until it gets a branch here.
        when (state) {
            MapSearchContract.ViewState.SearchResultsState.ResultsHistoryEmptyState -> {
                emptyStateView {
                    id("ResultsHistoryEmptyState view")
                    image(R.drawable.ic_no_results_found)
                    subtitleText(R.string.map_search_no_recent_searches_title)
                }
            }
            is MapSearchContract.ViewState.SearchResultsState.ResultsHistory -> {
                epoxyTextView {
                    id("ResultsHistory Title")
                    title(R.string.global_search_recents_header)
                    styleBuilder {
                        it.layoutHeightDp(35)
                        it.layoutWidth(MATCH_PARENT)
                        it.add(R.style.RecentSearchesLabel)
                    }
                }
                dividerView {
                    id("ResultsHistory divider label")
                    padding(12.0)
                    size(0.5)
                    color(R.color.light_gray)
                }
                // `state` is a delegated property, so Kotlin cannot smart-cast it inside the
                // branch. It is read again and cast with `as?` to reach `results`.
                this@SearchResultController.state.let {
                    (it as? MapSearchContract.ViewState.SearchResultsState.ResultsHistory)?.results?.let { results ->
                        results.forEach { result ->
                            when (result) {
                                is PlaceSearchResult.Establishment -> {
                                    searchResultHistory {
                                        // Row ids come from the place's placeGoogleId so a row
                                        // keeps its identity across rebuilds. Two history entries
                                        // with the same placeGoogleId would produce the same id.
                                        id(result.placeGoogleId)
                                        primaryText(result.place.name)
                                        secondaryText(result.place.simpleAddress)
                                        resultClicked { historyResultClicked(result) }
                                        // Removal only calls the callback. The entry disappears
                                        // only once a new state without it is assigned.
                                        removeRsultClicked { removeHistoryResultClicked(result) }
                                    }
                                }
                                is PlaceSearchResult.Location -> {
                                    searchResultHistory {
                                        id(result.placeGoogleId)
                                        primaryText(result.name)
                                        secondaryText(result.address)
                                        resultClicked { historyResultClicked(result) }
                                        removeRsultClicked { removeHistoryResultClicked(result) }
                                    }
                                }
                            }
                            // A divider follows every history row, including the last. Its id
                            // includes placeGoogleId so it does not clash with the dividers of
                            // other rows.
                            dividerView {
                                id("ResultsHistory divider ${result.placeGoogleId}")
                                padding(12.0)
                                size(0.5)
                                color(R.color.light_gray)
                            }
                        }
                    }
                }
            }
            is MapSearchContract.ViewState.SearchResultsState.SearchResults -> {
                this@SearchResultController.state.let {
                    (it as? MapSearchContract.ViewState.SearchResultsState.SearchResults)?.results?.let { results ->
                        results.forEach { result ->
                            searchResult {
                                id(result.placeId)
                                primaryText(result.primaryText)
                                secondaryText(result.secondaryText)
                                // For example, if searchResultLoadingPlaceId is "abc" and results
                                // have placeIds "abc" and "xyz", only the first row is built as
                                // loading.
                                loadingPlace(searchResultLoadingPlaceId == result.placeId)
                                // The label is needed because the builder's own `resultClicked`
                                // setter shadows the controller's callback of the same name inside
                                // this block.
                                resultClicked { this@SearchResultController.resultClicked(result) }
                            }
                            dividerView {
                                id("SearchResults divider ${result.placeId}")
                                padding(12.0)
                                size(0.5)
                                color(R.color.light_gray)
                            }
                        }
                    }
                }
            }
            is MapSearchContract.ViewState.SearchResultsState.SearchError -> {
                this@SearchResultController.state.let {
                    (it as? MapSearchContract.ViewState.SearchResultsState.SearchError)?.let { searchError ->
                        emptyStateView {
                            id("SearchResultsError")
                            image(R.drawable.empty_state_no_connection)
                            imageSize(R.dimen.empty_state_default_image_size)
                            // The error's own message is shown when present. If it is null, the
                            // text comes from the string resource tied to the error type.
                            subtitleText(
                                searchError.error.errorMessage
                                    ?: resourceProvider.getString(searchError.error.type.stringRes)
                            )
                            buttonText(R.string.generic_try_again)
                            // Retry only calls the callback. The error view stays until a
                            // different state is assigned.
                            actionButtonOnClick { retryClicked() }
                        }
                    }
                }
            }
            // Unlike the history-empty branch, this subtitle is resolved to a String through
            // resourceProvider before it is passed to the view.
            MapSearchContract.ViewState.SearchResultsState.SearchResultsEmpty -> {
                emptyStateView {
                    id("SearchResultsEmpty view")
                    image(R.drawable.ic_no_results_found)
                    subtitleText(resourceProvider.getString(R.string.map_search_empty_state_title))
                }
            }
        }.exhaustive
    }
}
