/*
 * Maps any place, complete or not, to its name.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place

internal object PlaceName : (Place) -> String {
    override fun invoke(place: Place): String = place.name
}
