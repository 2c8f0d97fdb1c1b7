/*
 * Narrows any upstream flow to its ResultKt.Failure values: a Collector receives every upstream
 * item and emits only those of that type, keeping their order.
 */
package com.rentetor.rentetor.extensions

import com.rentetor.rentetor.core.ResultKt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterResultFailureFlow(private val flow: Flow<*>) : Flow<ResultKt.Failure> {
    override suspend fun collect(collector: FlowCollector<ResultKt.Failure>) {
        flow.collect(Collector(collector))
    }

    class Collector(private val collector: FlowCollector<ResultKt.Failure>) : FlowCollector<Any?> {
        /**
         * ResultKt.Failure is cast without a type argument; null and non-matching values fail the
         * as? cast and are dropped.
         */
        override suspend fun emit(value: Any?) {
            (value as? ResultKt.Failure)?.let { collector.emit(it) }
        }
    }
}
