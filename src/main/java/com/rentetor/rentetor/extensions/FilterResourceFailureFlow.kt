/*
 * Wraps any flow and passes on, in their original order, only its Resource.Failure items, by
 * handing upstream values to a Collector that downcasts each one.
 */
package com.rentetor.rentetor.extensions

import com.rentetor.rentetor.core.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterResourceFailureFlow(private val flow: Flow<*>) : Flow<Resource.Failure<*>> {
    override suspend fun collect(collector: FlowCollector<Resource.Failure<*>>) {
        flow.collect(Collector(collector))
    }

    class Collector(private val collector: FlowCollector<Resource.Failure<*>>) : FlowCollector<Any?> {
        /**
         * Null items and values of any other type fail the as? cast and are dropped without
         * emitting anything.
         */
        override suspend fun emit(value: Any?) {
            (value as? Resource.Failure<*>)?.let { collector.emit(it) }
        }
    }
}
