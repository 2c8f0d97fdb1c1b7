/*
 * Returns the place's primary type list as stored, for complete and incomplete places alike.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.PlacePrimaryType

internal object PlaceTypes : (Place) -> List<PlacePrimaryType> {
    override fun invoke(place: Place): List<PlacePrimaryType> = place.types
}
