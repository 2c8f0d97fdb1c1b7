/*
 * Loads one place by id when the view model is created and turns the result into one-shot
 * navigation and error events for the screen. The repository's LiveData is attached as a source of
 * the Unit-valued viewState mediator. navigateToPlace and errorState are read-only views of the
 * ActionEvent fields that the source callback fires.
 */
package com.rentetor.rentetor.ui.map.prepare_pace

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.rentetor.rentetor.core.ActionEvent
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.PlacesRepository
import com.rentetor.rentetor.domain.model.Place

class PreparePlaceMapViewModel(
    placeId: Long,
    placesRepository: PlacesRepository,
) : ViewModel() {

    /**
     * Though mutable, placeId is read only once, by the load in init, so changing it later does
     * not trigger a new load.
     */
    internal var placeId: Long = placeId

    /**
     * Holds only Unit; it exists to host the repository source, and its value never carries data.
     */
    private val _viewState = NonnullMediatorLiveData<Unit>(Unit)

    private val _navigateToMapFragment = ActionEvent<Place?>()

    private val _errorState = ActionEvent<Resource.Error>()

    val viewState: LiveData<Unit>
        get() = _viewState

    val navigateToPlace: LiveData<Place?>
        get() = _navigateToMapFragment

    val errorState: LiveData<Resource.Error>
        get() = _errorState

    init {
        // Success with null data emits nothing. Failure that still carries a place navigates with
        // it. Only a Failure with no data emits the error and then navigates with null, in that
        // order.
        _viewState.addSource(
            placesRepository
                .loadPlaceDetailsSolo(this.placeId, false),
        ) { resource ->
            when (resource) {
                is Resource.Loading -> {
                    // no-op
                }

                is Resource.Success -> {
                    resource.data?.let {
                        _navigateToMapFragment.call(it)
                    }
                }

                is Resource.Failure -> {
                    resource.data?.let {
                        _navigateToMapFragment.call(it)
                    } ?: run {
                        _errorState.call(resource.error)
                        _navigateToMapFragment.call(null)
                    }
                }
            }
        }
    }
}
