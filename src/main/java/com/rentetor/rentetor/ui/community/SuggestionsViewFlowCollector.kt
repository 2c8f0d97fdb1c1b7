/*
 * Picks the suggestions view state for each Resource, and the order of the checks sets the
 * priority.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class SuggestionsViewFlowCollector(
    private val collector: FlowCollector<CommunityContractFlow.ViewState.SuggestionsView>,
    private val outer: SuggestionsViewFlow,
) : FlowCollector<Resource<Collection<Any>>> {

    override suspend fun emit(value: Resource<Collection<Any>>) {
        collector.emit(when {
            // Existing data wins over loading, so a Loading resource that still carries 3
            // suggestions yields CAROUSEL, not LOADING.
            !value.data.isNullOrEmpty() -> CommunityContractFlow.ViewState.SuggestionsView.CAROUSEL
            value is Resource.Loading -> CommunityContractFlow.ViewState.SuggestionsView.LOADING
            // Any non-Loading resource with null or empty data gives EMPTY. The three branches
            // cover every case, so the final else is not reached.
            value.data.isNullOrEmpty() && value !is Resource.Loading -> {
                CommunityContractFlow.ViewState.SuggestionsView.EMPTY
            }
            else -> throw IllegalStateException()
        })
    }

}
