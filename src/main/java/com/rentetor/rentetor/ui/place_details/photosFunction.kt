/*
 * Lists a place's photos; an incomplete place gives its single image URL, or none when that is
 * null.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place
import kotlin.collections.listOfNotNull

private fun photos(
    place: Place
) = when (place) {
    is Place.Incomplete -> listOfNotNull(place.imageUrl)
    is Place.Complete -> place.photos
}
