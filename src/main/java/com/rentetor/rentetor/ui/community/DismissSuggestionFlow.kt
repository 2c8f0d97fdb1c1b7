/*
 * Applies the DismissSuggestion filter lazily. Each collect call wraps the caller's collector, and
 * the upstream flow still emits every response.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the responses whose action dismissed a suggestion.
internal class DismissSuggestionFlow(private val unsafeTransform: Flow<UserRelationActionDelegate.Response>) : Flow<UserRelationActionDelegate.Response> {
    override suspend fun collect(collector: FlowCollector<UserRelationActionDelegate.Response>) {
        // Runs in the caller's coroutine, and the upstream flow is collected once for each collect
        // call.
        unsafeTransform.collect(DismissSuggestionCollector(collector))
    }
}
