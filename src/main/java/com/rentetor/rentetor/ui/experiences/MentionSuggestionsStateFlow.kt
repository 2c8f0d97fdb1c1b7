/*
 * Turns each cancelable suggestion-request update into exactly one MentionSuggestionsState,
 * emitted in upstream order. The class keeps no state of its own beyond the source, so each
 * collection runs an independent pass over it.
 */
package com.rentetor.rentetor.ui.experiences

import com.rentetor.rentetor.core.CancelableRequestResponse
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.MentionSuggestionUser
import com.rentetor.rentetor.ui.mentions.MentionSuggestionsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the running-request stream into mention-suggestions UI state.
 *
 * Suggestions are visible only for `Running` requests. `Cancelled` requests hide the UI
 * by emitting [MentionSuggestionsState.Hidden]. A running resource maps directly to its state.
 */
private class MentionSuggestionsStateFlow(
    private val source: Flow<CancelableRequestResponse<String, Resource<List<MentionSuggestionUser>>>>,
) : Flow<MentionSuggestionsState> {
    /**
     * Each call collects the source afresh, so two collectors trigger two separate upstream
     * collections.
     */
    override suspend fun collect(collector: FlowCollector<MentionSuggestionsState>) {
        source.collect { request ->
            val state =
                when (request) {
                    is CancelableRequestResponse.Running -> {
                        // Binding the response lets the branches below smart-cast it and read data
                        // or error directly.
                        when (val resource = request.response) {
                            is Resource.Loading -> MentionSuggestionsState.Loading
                            is Resource.Success -> {
                                // An empty success list becomes NoResults rather than an empty
                                // Results; a query matching no users shows NoResults.
                                if (resource.data.isEmpty()) {
                                    MentionSuggestionsState.NoResults
                                } else {
                                    MentionSuggestionsState.Results(resource.data)
                                }
                            }
                            is Resource.Failure -> MentionSuggestionsState.Failure(resource.error)
                        }
                    }
                    is CancelableRequestResponse.Cancelled -> MentionSuggestionsState.Hidden
                }
            // Emitting inside the source's collect block means upstream suspends until the
            // collector has handled each state.
            collector.emit(state)
        }
    }
}
