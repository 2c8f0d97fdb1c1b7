package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.core.Resource

/**
 * Reads the data without checking which state the resource is in.
 */
internal fun <T> lastKnownLocationData(resource: Resource<T>) =
    resource.data
