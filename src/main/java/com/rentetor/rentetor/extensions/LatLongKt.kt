/*
 * Gives the great-circle distance in meters between two coordinates, using the Maps utility
 * SphericalUtil.
 */
package com.rentetor.rentetor.extensions

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil

fun LatLng.distanceTo(other: LatLng): Double {
    return SphericalUtil.computeDistanceBetween(this, other)
}
