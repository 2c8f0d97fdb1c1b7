/*
 * Shuffles each list with a fresh Random built from the view model's seed.
 */
package com.rentetor.rentetor.ui.community

import kotlinx.coroutines.flow.FlowCollector
import kotlin.random.Random

internal class ShuffledSuggestionsFlowCollector(
    private val collector: FlowCollector<List<Any>>,
    private val outer: ShuffledSuggestionsFlow,
) : FlowCollector<List<Any>> {

    override suspend fun emit(value: List<Any>) {
        // A new Random per emission means lists with equal contents and the same seed come out in
        // the same order each time.
        collector.emit(value.shuffled(Random(outer.outer.carouselItemsOrderingSeed)))
    }

}
