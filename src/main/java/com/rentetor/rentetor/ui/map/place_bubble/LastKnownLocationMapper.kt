/*
 * Unwraps the last known location from its resource, giving null when the resource holds no data.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import android.location.Location

import com.rentetor.rentetor.core.Resource

internal data object LastKnownLocationMapper : Function1<Resource<out Location?>, Location?> {
    override fun invoke(lastKnownLocation: Resource<out Location?>): Location? =
        lastKnownLocation.data
}
