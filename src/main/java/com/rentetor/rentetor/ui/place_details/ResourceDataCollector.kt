package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.Place
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a [Resource] only to emit its payload (`data`), skipping resources without data.
 */
class ResourceDataCollector(
    private val collector: FlowCollector<Place>
) : FlowCollector<Resource<Place>> {
    override suspend fun emit(value: Resource<Place>) {
        // A null payload is dropped silently, so downstream sees only places, never the resource
        // itself.
        val place = value.data ?: return
        collector.emit(place)
    }
}
