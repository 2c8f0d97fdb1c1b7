/*
 * Reads the place's name, which its type does not allow to be null.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import com.rentetor.rentetor.domain.model.Place

internal object PlaceNameMapper : Function1<Place, String> {
    override fun invoke(place: Place): String = place.name
}
