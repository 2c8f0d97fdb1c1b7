/*
 * Holds the map search screen's state. Typed queries pass through debounce to a places
 * autocomplete lookup biased to a map area. A clicked prediction is resolved into a
 * PlaceSearchResult. Both repository calls are wrapped in ActionWithResult, and their result
 * streams are merged into one MapSearchViewState, so every state change is a copy of the current
 * value. Errors go out through errorState. stopSearchAction and autocompleteResultFetchedAction
 * tell the view to close search and show the chosen place.
 */
package com.rentetor.rentetor.views

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.rentetor.rentetor.core.ActionEvent
import com.rentetor.rentetor.core.ActionWithResult
import com.rentetor.rentetor.core.Debounce
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.SingleLiveEvent
import com.rentetor.rentetor.core.call
import com.rentetor.rentetor.data.PlacesRepository
import com.rentetor.rentetor.domain.model.PlaceSearchResult
import com.rentetor.rentetor.domain.model.RentetorAutocompletePrediction
import com.rentetor.rentetor.extensions.orNull

class MapSearchViewModel(
    private val debounce: Debounce<String?>,
    private val placesRepository: PlacesRepository
) : ViewModel() {

    /**
     * NonnullMediatorLiveData starts from a default MapSearchViewState, so _viewState.value is
     * read without null checks in every copy below.
     */
    private val _viewState = NonnullMediatorLiveData(MapSearchViewState())
    val viewState: LiveData<MapSearchViewState>
        get() = _viewState

    private val _errorState = SingleLiveEvent<Resource.Error>()
    val errorState: LiveData<Resource.Error>
        get() = _errorState

    private val _stopSearchAction = ActionEvent<Unit>()
    val stopSearchAction: LiveData<Unit>
        get() = _stopSearchAction

    private val _autocompleteResultFetchedAction = ActionEvent<PlaceSearchResult>()
    val autocompleteResultFetchedAction: LiveData<PlaceSearchResult>
        get() = _autocompleteResultFetchedAction

    private val searchQuerySubmittedAction = ActionWithResult { action: Action.SearchQuerySubmitted ->
        placesRepository.placeAutocomplete(action.centerOfBiasingArea, action.biasingRadius, action.query)
    }

    private val resultClickedAction = ActionWithResult { autocompletePrediction: RentetorAutocompletePrediction ->
        placesRepository.loadPlaceSearchResult(autocompletePrediction, null)
    }

    /**
     * Both values are read by the debounce callback when a query is submitted, so each search uses
     * the area from the latest biasingAreaChanged call.
     */
    var centerOfBiasingArea: LatLng? = null
    var biasingRadius: Double? = null

    init {
        debounce.callback = {
            _viewState.value = _viewState.value.copy(isLoading = false)
            if (it != null) {
                // Throws a NullPointerException if biasingAreaChanged has not yet set both values.
                searchQuerySubmittedAction.call(Action.SearchQuerySubmitted(it, centerOfBiasingArea!!, biasingRadius!!))
            } else {
                // A null query clears the list instead of searching.
                _viewState.value = _viewState.value.copy(results = null)
            }
        }

        _viewState.addSource(searchQuerySubmittedAction.result) {
            when {
                // Loading keeps any data it carries on screen and hides the empty state.
                it is Resource.Loading -> {
                    _viewState.value = _viewState.value.copy(
                        isLoading = true,
                        results = it.data,
                        isShowingEmptyState = false
                    )
                }
                it is Resource.Success -> {
                    _viewState.value = _viewState.value.copy(
                        isLoading = false,
                        results = it.data,
                        isShowingEmptyState = it.data.isEmpty()
                    )
                }
                it is Resource.Failure -> {
                    _viewState.value = _viewState.value.copy(
                        isLoading = false,
                        results = it.data,
                        isShowingEmptyState = it.data?.isEmpty() ?: false
                    )
                    _errorState.value = it.error
                }
            }
        }

        _viewState.addSource(resultClickedAction.result) {
            when {
                it is Resource.Loading -> {
                    _viewState.value = _viewState.value.copy(isFetchingPlaceDetails = true)
                }
                it is Resource.Success -> {
                    // Results are cleared before stopSearchAction fires and the fetched place is
                    // sent, so the view closes search and then receives the PlaceSearchResult.
                    _viewState.value = _viewState.value.copy(results = null, isFetchingPlaceDetails = false)
                    _stopSearchAction.call()
                    _autocompleteResultFetchedAction.call(it.data)
                }
                it is Resource.Failure -> {
                    _viewState.value = _viewState.value.copy(isFetchingPlaceDetails = false)
                    _errorState.value = it.error
                }
            }
        }
    }

    fun search(query: String) {
        // Clears any earlier error before a new query starts.
        _errorState.value = null
        // isLoading is true only when orNull keeps the query. Otherwise null goes to debounce, and
        // its callback clears the results.
        _viewState.value = _viewState.value.copy(isLoading = query.orNull() != null)
        debounce.call(query.orNull())
    }

    fun resultClicked(result: RentetorAutocompletePrediction) {
        resultClickedAction.call(result)
    }

    fun closeClicked() {
        _stopSearchAction.call()
        _viewState.value = _viewState.value.copy(results = null)
    }

    fun biasingAreaChanged(centerOfBiasingArea: LatLng, biasingRadius: Double) {
        this.centerOfBiasingArea = centerOfBiasingArea
        this.biasingRadius = biasingRadius
    }

    private sealed class Action {
        data class SearchQuerySubmitted(val query: String, val centerOfBiasingArea: LatLng, val biasingRadius: Double) : Action()
    }
}
