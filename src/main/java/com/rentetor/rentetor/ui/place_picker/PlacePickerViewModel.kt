/*
 * Backs a place-picking screen, exposing list state, one-shot navigation and errors as LiveData.
 * Two repository sources feed _viewState: the full favorites list, and filtered lists produced
 * when a query goes through debounce into getFilteredPlacesAction. Both mark a place selected when
 * its id is in selectedPlacesIds. That list is shared with the click handlers: placeClicked
 * toggles ids, keeping many or at most one depending on isMultipleSelectionEnabled. confirmClicked
 * then emits the ids as a result.
 */
package com.rentetor.rentetor.ui.place_picker

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.rentetor.rentetor.core.ActionEvent
import com.rentetor.rentetor.core.ActionWithResult
import com.rentetor.rentetor.core.Debounce
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.PlacesRepository
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.PlaceOrdering

class PlacePickerViewModel(
    private val isMultipleSelectionEnabled: Boolean,
    private val debounce: Debounce<String?>,
    private val placesRepository: PlacesRepository
) : ViewModel() {

    /**
     * Starts with nothing selected and no list; handlers below read and copy its value without
     * null checks.
     */
    private val _viewState = NonnullMediatorLiveData(PlacePickerViewState())
    val viewState: LiveData<PlacePickerViewState>
        get() = _viewState
    private val _navigation = ActionEvent<ViewInstructions>()
    val navigation: LiveData<ViewInstructions>
        get() = _navigation
    private val _errorState = ActionEvent<Resource.Error>()
    val errorState: LiveData<Resource.Error>
        get() = _errorState

    /**
     * Runs an alphabetic search for the query; init observes its result, so each call replaces
     * visiblePlaces with the matches.
     */
    private val getFilteredPlacesAction =
        ActionWithResult<ViewAction.SearchQueryChanged, List<Place>> { viewAction ->
            placesRepository.loadFavorites(
                viewAction.query,
                null,
                PlaceOrdering.ALPHABETIC,
                null,
                false
            )
        }

    /**
     * Kept apart from visiblePlaces so a selection survives reloads and filtering.
     */
    private var selectedPlacesIds: List<Long> = emptyList()

    init {
        // searchSubmitted reaches the repository only through this callback.
        debounce.callback = { getFilteredPlacesAction.call(ViewAction.SearchQueryChanged(it)) }
        _viewState.addSource(
            placesRepository.loadFavorites(
                null,
                null,
                PlaceOrdering.ALPHABETIC,
                null,
                true
            )
        ) {
            it?.data?.let { places ->
                // Drop selected ids whose places are no longer available
                val availablePlacesIds = places.map { it.id }
                // Example: selected [3, 7] with available ids [3, 5] gives [7] here, so the
                // selection becomes [3].
                val selectedButStillNotAvailableIds =
                    selectedPlacesIds - availablePlacesIds
                selectedPlacesIds =
                    selectedPlacesIds - selectedButStillNotAvailableIds
                _viewState.value = _viewState.value.copy(
                    hasAtLeastOnePlaceSelected = selectedPlacesIds.isNotEmpty(),
                    visiblePlaces = places.map {
                        PlacePickerViewState.SelectablePlace(
                            place = it,
                            isSelected = it.id in selectedPlacesIds
                        )
                    }
                )
            }
        }
        // Search results rebuild visiblePlaces with the current selection but leave
        // hasAtLeastOnePlaceSelected as is, since searching changes no selection.
        _viewState.addSource(getFilteredPlacesAction.result) {
            it?.data?.let { places ->
                _viewState.value = _viewState.value.copy(
                    visiblePlaces = places.map {
                        PlacePickerViewState.SelectablePlace(
                            place = it,
                            isSelected = it.id in selectedPlacesIds
                        )
                    }
                )
            }
            // Search failures are also sent once to errorState.
            if (it is Resource.Failure) {
                _errorState.call(it.error)
            }
        }
    }

    fun closeClicked() {
        _navigation.call(ViewInstructions.Close)
    }

    fun searchSubmitted(query: String?) {
        debounce.call(query)
    }

    /**
     * The new flag is the opposite of what the row showed; ids and a copy of the visible list are
     * both updated, then emitted in one state change.
     */
    fun placeClicked(place: PlacePickerViewState.SelectablePlace) {
        val selected = place.isSelected.not()
        var selectablePlaces: MutableList<PlacePickerViewState.SelectablePlace>? = null
        if (isMultipleSelectionEnabled) {
            selectedPlacesIds = selectedPlacesIds.toMutableList().apply {
                if (selected) {
                    add(place.place.id)
                } else {
                    remove(place.place.id)
                }
            }
            selectablePlaces = _viewState.value.visiblePlaces?.toMutableList()?.apply {
                // Matches by data-class equality, so place must equal an entry of the current
                // list.
                val index = indexOf(place)
                val selectablePlace =
                    place.copy(isSelected = selected)
                this[index] = selectablePlace
            }
        } else {
            // Single mode holds at most one id, so this is the previous choice, whose row is
            // cleared if visible.
            val unselectPlaceId = selectedPlacesIds.firstOrNull()
            val unselectPlace =
                _viewState.value.visiblePlaces?.firstOrNull { unselectPlaceId != null && it.place.id == unselectPlaceId }
            // Clicking the chosen place again clears the selection; clicking another replaces it.
            selectedPlacesIds = selectedPlacesIds.toMutableList().apply {
                clear()
                if (selected) {
                    add(place.place.id)
                }
            }
            selectablePlaces = _viewState.value.visiblePlaces?.toMutableList()?.apply {
                if (unselectPlace != null) {
                    this[indexOf(unselectPlace)] = unselectPlace.copy(isSelected = false)
                }
                if (selected) {
                    this[indexOf(place)] = place.copy(isSelected = selected)
                }
            }
        }
        _viewState.value = _viewState.value.copy(
            hasAtLeastOnePlaceSelected = selectedPlacesIds.isNotEmpty(),
            visiblePlaces = selectablePlaces
        )
    }

    fun confirmClicked() {
        // The screen only finishes with a non-empty list.
        if (selectedPlacesIds.isEmpty()) return
        _navigation.call(ViewInstructions.FinishWithResult(selectedPlacesIds))
    }

    private sealed class ViewAction {
        class SearchQueryChanged(val query: String?) : ViewAction()
    }

    sealed class ViewInstructions {
        object Close : ViewInstructions()

        class FinishWithResult(val selectedPlacesIds: List<Long>) : ViewInstructions()
    }
}
