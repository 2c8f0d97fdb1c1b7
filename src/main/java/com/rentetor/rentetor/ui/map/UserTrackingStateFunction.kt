/*
 * Turns the tracking toggle and the latest location result into a tracking state. It returns
 * DISABLED when tracking is off, LOADING while no location has arrived yet, and ENABLED otherwise.
 */
package com.rentetor.rentetor.ui.map

import android.location.Location
import com.rentetor.rentetor.core.Resource

internal object UserTrackingStateFunction :
    (Boolean, Resource<Location>) -> MapContract.ViewState.UserTrackingState {
    override fun invoke(
        isTracking: Boolean,
        locationTrackingResult: Resource<Location>
    ): MapContract.ViewState.UserTrackingState {
        if (!isTracking) {
            return MapContract.ViewState.UserTrackingState.DISABLED
        }

        // User enable location
        return if (locationTrackingResult is Resource.Loading && locationTrackingResult.data == null) {
            // This case needs Loading with null data, so a reload that still holds an earlier
            // location is not LOADING.
            MapContract.ViewState.UserTrackingState.LOADING
        } else {
            // Any other result while tracking is on ends here.
            MapContract.ViewState.UserTrackingState.ENABLED
        }
    }
}
