/*
 * Computes the straight-line distance in meters between a place and the user's last known
 * location, or returns null when no location is known.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import android.location.Location
import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.domain.model.Place

internal object PlaceBubbleViewModelDistanceToPlaceInMetersLambda : (Place, Optional<Location>) ->
    Float? {
  override fun invoke(selectedPlaceData: Place, lastKnownLocationData: Optional<Location>): Float? {
    val lastKnownLocation = lastKnownLocationData.orNull() ?: return null

    val placeLocation = Location("place location")
    placeLocation.latitude = selectedPlaceData.latitude
    placeLocation.longitude = selectedPlaceData.longitude
    // Only latitude and longitude are copied into new Location objects, so altitude and other
    // fields of the last known fix play no part in the distance.
    val lastKnownLocation_ = Location("user location")
    lastKnownLocation_.latitude = lastKnownLocation.latitude
    lastKnownLocation_.longitude = lastKnownLocation.longitude

    return placeLocation.distanceTo(lastKnownLocation_)
  }
}
