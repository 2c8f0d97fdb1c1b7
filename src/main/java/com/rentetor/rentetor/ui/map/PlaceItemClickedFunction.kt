/*
 * Forwards a clicked place to the map view model's placeItemClicked handler.
 */
package com.rentetor.rentetor.ui.map

import com.rentetor.rentetor.domain.model.Place

internal class PlaceItemClickedFunction(private val model: MapViewModel) : (Place) -> Unit {
    override fun invoke(place: Place) {
        this.model.placeItemClicked(place)
    }
}
