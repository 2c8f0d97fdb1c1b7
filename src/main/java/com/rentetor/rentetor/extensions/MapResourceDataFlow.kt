/*
 * Lazily wraps upstream: each collect call collects upstream anew, and a MapResourceDataCollector
 * maps every Resource through body before passing it on.
 */
package com.rentetor.rentetor.extensions

import com.rentetor.rentetor.core.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MapResourceDataFlow<T, R>(
    private val upstream: Flow<Resource<T>>,
    val body: (T) -> R
) : Flow<Resource<R>> {
    override suspend fun collect(collector: FlowCollector<Resource<R>>) =
        upstream.collect(MapResourceDataCollector(collector, this))
}
