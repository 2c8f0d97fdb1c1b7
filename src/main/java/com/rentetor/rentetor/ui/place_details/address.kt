/*
 * Returns the place's address field as is, with no formatting.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place

fun address(place: Place) = place.address
