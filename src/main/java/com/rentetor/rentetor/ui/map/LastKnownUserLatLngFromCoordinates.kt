/*
 * Builds a LatLng from a latitude and a longitude, taken in that order.
 */
package com.rentetor.rentetor.ui.map

import com.google.android.gms.maps.model.LatLng

internal object LastKnownUserLatLngFromCoordinates : (Double, Double) -> LatLng {
    override fun invoke(lat: Double, lng: Double): LatLng = LatLng(lat, lng)
}
