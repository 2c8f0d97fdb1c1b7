/*
 * Wraps any flow so that its collectors see only ResultKt.Success items, in upstream order, by
 * routing each value through a Collector that filters and downcasts it.
 */
package com.rentetor.rentetor.extensions

import com.rentetor.rentetor.core.ResultKt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterResultSuccessFlow(private val flow: Flow<*>) : Flow<ResultKt.Success<*>> {
    override suspend fun collect(collector: FlowCollector<ResultKt.Success<*>>) {
        flow.collect(Collector(collector))
    }

    class Collector(private val collector: FlowCollector<ResultKt.Success<*>>) : FlowCollector<Any?> {
        /**
         * Null and non-Success values fail the as? cast, so let does not run and nothing is
         * emitted for them.
         */
        override suspend fun emit(value: Any?) {
            (value as? ResultKt.Success<*>)?.let { collector.emit(it) }
        }
    }
}
