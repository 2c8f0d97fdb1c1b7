/*
 * Maps each incoming ResultKt with mapResultData and the owner flow's body, then emits the result
 * to downstream in the same call.
 */
package com.rentetor.rentetor.extensions

import com.rentetor.rentetor.core.ResultKt
import kotlinx.coroutines.flow.FlowCollector

internal class MapResultDataCollector<T, R>(
    private val downstream: FlowCollector<ResultKt<R>>,
    private val owner: MapResultDataFlow<T, R>
) : FlowCollector<ResultKt<T>> {
    override suspend fun emit(value: ResultKt<T>): Unit =
        downstream.emit(value.mapResultData(owner.body))
}
