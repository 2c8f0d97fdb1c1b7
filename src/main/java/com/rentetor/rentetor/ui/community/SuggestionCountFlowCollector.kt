/*
 * Emits the size of every list it receives, including repeated equal sizes, because no
 * deduplication happens here.
 */
package com.rentetor.rentetor.ui.community

import kotlinx.coroutines.flow.FlowCollector

internal class SuggestionCountFlowCollector(
    private val collector: FlowCollector<Int>,
    private val outer: SuggestionCountFlow,
) : FlowCollector<List<Any>> {

    override suspend fun emit(value: List<Any>) {
        collector.emit(value.size)
    }
}
