/*
 * Maps each incoming Resource with mapResourceData and the owner flow's body, then emits the
 * result to downstream in the same call.
 */
package com.rentetor.rentetor.extensions

import com.rentetor.rentetor.core.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class MapResourceDataCollector<T, R>(
    private val downstream: FlowCollector<Resource<R>>,
    private val owner: MapResourceDataFlow<T, R>
) : FlowCollector<Resource<T>> {
    override suspend fun emit(value: Resource<T>) =
        downstream.emit(value.mapResourceData(owner.body))
}
