/*
 * Unwraps the data held by a location Resource, which may be null; the generic function does the
 * same for any type.
 */
package com.rentetor.rentetor.ui.place_details

import android.location.Location
import com.rentetor.rentetor.core.Resource

internal object LastKnownLocationData : (Resource<out Location>) -> Location? {
    override fun invoke(resource: Resource<out Location>): Location? = resource.data
}

internal fun <T> lastKnownLocationData(resource: Resource<T>) =
    resource.data
