/*
 * Complete places give their photos; incomplete ones give just imageUrl, or nothing when it is
 * null.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place

internal object Photos : (Place) -> List<String> {
    override fun invoke(place: Place): List<String> = when (place) {
        is Place.Complete -> place.photos

        is Place.Incomplete -> listOfNotNull(place.imageUrl)
    }
}
