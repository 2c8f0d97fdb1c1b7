/*
 * Passes on only the Resource.Success values of a wrapped flow, in their original order; a
 * Collector checks and downcasts each upstream item before handing it on.
 */
package com.rentetor.rentetor.extensions

import com.rentetor.rentetor.core.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterResourceSuccessFlow(private val flow: Flow<*>) : Flow<Resource.Success<*>> {
    override suspend fun collect(collector: FlowCollector<Resource.Success<*>>) {
        flow.collect(Collector(collector))
    }

    class Collector(private val collector: FlowCollector<Resource.Success<*>>) : FlowCollector<Any?> {
        /**
         * Any item that fails the as? cast, including null, is skipped, so the downstream
         * collector sees only successes.
         */
        override suspend fun emit(value: Any?) {
            (value as? Resource.Success<*>)?.let { collector.emit(it) }
        }
    }
}
