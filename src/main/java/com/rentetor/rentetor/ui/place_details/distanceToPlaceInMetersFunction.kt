/*
 * Computes the straight-line distance in meters from the given location to the place, or returns
 * null when no location is available.
 */
package com.rentetor.rentetor.ui.place_details

import android.location.Location

import com.rentetor.rentetor.domain.model.Place

fun distanceToPlaceInMeters(place: Place, location: Location?): Float? = if (location == null) {
    null
} else {
    // Both points are built only from latitude and longitude, so other fields of the passed
    // location do not affect distanceTo.
    Location("place location").run {
        latitude = place.latitude
        longitude = place.longitude
        distanceTo(Location("user location").apply {
            latitude = location.latitude
            longitude = location.longitude
        })
    }
}
