/*
 * Wraps the location service as a function that takes Unit and returns the last-known-location
 * LiveData, so it can be passed where a one-argument function is expected.
 */
package com.rentetor.rentetor.ui.map

import android.location.Location
import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.utils.LocationService

private class LastKnownLocationProvider(
    private val locationService: LocationService
) : (Unit) -> LiveData<Resource<Location>> {
    /**
     * The Unit argument is ignored, and each call goes to getLastKnownLocation.
     */
    override fun invoke(unit: Unit): LiveData<Resource<Location>> = locationService
        .getLastKnownLocation()
}
