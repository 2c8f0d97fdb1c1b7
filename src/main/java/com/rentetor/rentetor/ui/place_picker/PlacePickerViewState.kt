/*
 * Screen state: a selection flag plus places paired with their selected status.
 */
package com.rentetor.rentetor.ui.place_picker

import com.rentetor.rentetor.domain.model.Place

data class PlacePickerViewState(
    val hasAtLeastOnePlaceSelected: Boolean = false,
    val visiblePlaces: List<SelectablePlace>? = null
) {
    data class SelectablePlace(val place: Place, val isSelected: Boolean)
}
