/*
 * Maps each upstream list to its size, so the flow emits one count per list, and zero for an empty
 * list, via SuggestionCountFlowCollector.
 */
package com.rentetor.rentetor.ui.community

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<List<Any>>.collectSuggestionCount(): Flow<Int> {
    return SuggestionCountFlow(this)
}

class SuggestionCountFlow(
    private val upstream: Flow<List<Any>>,
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(SuggestionCountFlowCollector(collector, this))
    }
}
