/*
 * Derives which suggestions view to show from each Resource of suggestions. The cold wrapper
 * creates a SuggestionsViewFlowCollector per collection, and that collector turns each item into
 * CAROUSEL, LOADING or EMPTY.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<Resource<Collection<Any>>>.collectSuggestionsView(): Flow<CommunityContractFlow.ViewState.SuggestionsView> {
    return SuggestionsViewFlow(this)
}

class SuggestionsViewFlow(
    private val upstream: Flow<Resource<Collection<Any>>>,
) : Flow<CommunityContractFlow.ViewState.SuggestionsView> {

    override suspend fun collect(collector: FlowCollector<CommunityContractFlow.ViewState.SuggestionsView>) {
        upstream.collect(SuggestionsViewFlowCollector(collector, this))
    }
}
