/*
 * Loads one place by id when the view model is created and turns the outcome into a one-off
 * signal. If any place data arrived, it navigates to the place details; if none did, it posts an
 * error followed by a move to the map. The load runs through a mediator that listens to the
 * repository only while viewState is observed.
 */
package com.rentetor.rentetor.ui.place_details.prepare_pace

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.rentetor.rentetor.core.ActionEvent
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.call
import com.rentetor.rentetor.data.PlacesRepository
import com.rentetor.rentetor.domain.model.Place

class PreparePlaceDetailsViewModel(
  internal var placeId: Long,
  placesRepository: PlacesRepository
) : ViewModel() {

  /**
   * Carries no data; it owns the repository source, and results are delivered only while this
   * mediator has an active observer.
   */
  private val _viewState = NonnullMediatorLiveData<Unit>(Unit)
  private val _navigateToPlace = ActionEvent<Event<Place>>()
  private val _navigateToMapFragment = ActionEvent<Unit>()
  private val _errorState = ActionEvent<Resource.Error>()

  val viewState: LiveData<Unit>
    get() = _viewState

  val navigateToPlace: LiveData<Event<Place>>
    get() = _navigateToPlace

  val navigateToMapFragment: LiveData<Unit>
    get() = _navigateToMapFragment

  val errorState: LiveData<Resource.Error>
    get() = _errorState

  init {
    // The source is bound once, using placeId as it was at construction; assigning placeId later
    // does not start a new load.
    _viewState.addSource(
      placesRepository.loadPlaceDetailsSolo(placeId, false)
    ) { placeStatus ->
      when (placeStatus) {
        is Resource.Loading -> {
          // view is in loading mode
        }
        is Resource.Success -> {
          // A success without data emits nothing, leaving the screen as it is.
          placeStatus.data?.let {
            _navigateToPlace.call(Event(it))
          }
        }
        is Resource.Failure -> {
          // A failure that still carries place data is handled the same way as success.
          if (placeStatus.data != null) {
            _navigateToPlace.call(Event(placeStatus.data!!))
          } else {
            // The error is posted before the map navigation, in that order.
            _errorState.call(placeStatus.error)
            _navigateToMapFragment.call()
          }
        }
      }
    }
  }
}
