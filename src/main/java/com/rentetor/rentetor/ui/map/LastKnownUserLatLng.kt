/*
 * Converts the data of a location resource into a LatLng by passing its latitude and longitude to
 * safeLet with the coordinate factory.
 */
package com.rentetor.rentetor.ui.map

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.extensions.safeLet

private object LastKnownUserLatLng : (Resource<Location>) -> LatLng? {
    override fun invoke(it: Resource<Location>): LatLng? {
        // Both coordinates are null when the resource carries no data, and safeLet receives them
        // together with the function that builds the LatLng.
        return safeLet(it.data?.latitude, it.data?.longitude, LastKnownUserLatLngFromCoordinates)
    }
}
