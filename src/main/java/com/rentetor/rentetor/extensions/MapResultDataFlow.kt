/*
 * Lazily wraps upstream: each collect call collects upstream anew, and a MapResultDataCollector
 * maps every ResultKt through body before passing it on.
 */
package com.rentetor.rentetor.extensions

import com.rentetor.rentetor.core.ResultKt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MapResultDataFlow<T, R>(
    private val upstream: Flow<ResultKt<T>>,
    val body: (T) -> R
) : Flow<ResultKt<R>> {
    override suspend fun collect(collector: FlowCollector<ResultKt<R>>) =
        upstream.collect(MapResultDataCollector(collector, this))
}
