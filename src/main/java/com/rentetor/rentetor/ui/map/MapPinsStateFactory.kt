/*
 * Assembles the map pins view state from four values: the pins, the selected place, the selected
 * primary type and the search-this-area flag. The first two arrive together as a pair, and the
 * place is wrapped in an Optional.
 */
package com.rentetor.rentetor.ui.map

import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.PlacePrimaryType

private object MapPinsStateFactory : (
    Pair<List<Place>, Optional<Place>>,
    PlacePrimaryType,
    Boolean
) -> MapContract.ViewState.MapPinsState {
    override fun invoke(
        pair: Pair<List<Place>, Optional<Place>>,
        selectedPrimaryType: PlacePrimaryType,
        searchThisAreaEnabled: Boolean
    ): MapContract.ViewState.MapPinsState {
        // The pair is destructured, and orNull turns the Optional selected place into the nullable
        // value that MapPinsState takes.
        val (pins, selectedPlace) = pair
        return MapContract.ViewState.MapPinsState(pins, selectedPlace.orNull(), selectedPrimaryType, searchThisAreaEnabled)
    }
}
