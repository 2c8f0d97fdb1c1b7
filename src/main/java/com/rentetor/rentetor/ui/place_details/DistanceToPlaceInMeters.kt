/*
 * Computes the distance in meters from the user's last known location to a place, or null when no
 * location is known.
 */
package com.rentetor.rentetor.ui.place_details

import android.location.Location
import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.domain.model.Place

object DistanceToPlaceInMeters : (Place, Optional<Location>) -> Float? {
    override fun invoke(placeDetailsData: Place, lastKnownLocationData: Optional<Location>): Float? {
        // Location.distanceTo gives meters; the user position is put into a new Location holding
        // only its latitude and longitude.
        return lastKnownLocationData.orNull()?.let { userLocation ->
            Location("place location").apply {
                latitude = placeDetailsData.latitude
                longitude = placeDetailsData.longitude
            }.distanceTo(
                Location("user location").apply {
                    latitude = userLocation.latitude
                    longitude = userLocation.longitude
                }
            )
        }
    }
}
