/*
 * Reorders each emitted suggestion list using a seed read from the view model. The view model is
 * exposed as outer so the collector can read carouselItemsOrderingSeed at each emission.
 */
package com.rentetor.rentetor.ui.community

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal fun Flow<List<Any>>.collectShuffledSuggestions(viewModel: CommunityViewModelFlow): Flow<List<Any>> {
    return ShuffledSuggestionsFlow(upstream = this, outer = viewModel)
}

class ShuffledSuggestionsFlow(
    private val upstream: Flow<List<Any>>,
    val outer: CommunityViewModelFlow,
) : Flow<List<Any>> {

    override suspend fun collect(collector: FlowCollector<List<Any>>) {
        upstream.collect(ShuffledSuggestionsFlowCollector(collector, this))
    }
}
