/*
 * Reads the place's primary type and passes null through when the place has none.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.PlacePrimaryType

internal object MainPlaceTypeMapper : Function1<Place, PlacePrimaryType?> {
    override fun invoke(place: Place): PlacePrimaryType? = place.mainType
}
