/*
 * Narrows any upstream flow to its Resource.Loading items: collect forwards each upstream value to
 * a Collector, which re-emits only the matching ones in order.
 */
package com.rentetor.rentetor.extensions

import com.rentetor.rentetor.core.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterResourceLoadingFlow(private val flow: Flow<*>) : Flow<Resource.Loading<*>> {
    override suspend fun collect(collector: FlowCollector<Resource.Loading<*>>) {
        flow.collect(Collector(collector))
    }

    class Collector(private val collector: FlowCollector<Resource.Loading<*>>) : FlowCollector<Any?> {
        /**
         * A value that is null or not Resource.Loading fails the as? cast, so let never runs and
         * nothing is emitted.
         */
        override suspend fun emit(value: Any?) {
            (value as? Resource.Loading<*>)?.let { collector.emit(it) }
        }
    }
}
