/*
 * Reads the place types directly from the place, whatever its kind.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place

private fun placeTypes(
    place: Place
) = place.types
