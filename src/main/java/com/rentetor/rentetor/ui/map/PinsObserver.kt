/*
 * Passes every pin state straight to fragment.showPins, including its pins, primary type, filter
 * flag and selected place.
 */
package com.rentetor.rentetor.ui.map

import androidx.lifecycle.Observer

class PinsObserver(private val callback: MapReadyCallback) : Observer<MapContract.ViewState.MapPinsState> {
    override fun onChanged(state: MapContract.ViewState.MapPinsState) {
        callback.fragment.showPins(state.pins, state.selectedPrimaryType, state.hasSelectedFilters, state.selectedPlace)
    }
}
