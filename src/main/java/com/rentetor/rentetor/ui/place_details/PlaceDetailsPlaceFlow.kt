/*
 * Unwraps a flow of resources into a flow of places, forwarding each resource's data and skipping
 * resources with null data.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.Place
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlaceDetailsPlaceFlow(
    private val upstream: Flow<Resource<Place>>
) : Flow<Place> {

    override suspend fun collect(collector: FlowCollector<Place>) {
        upstream.collect(ResourceDataCollector(collector))
    }
}
