package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the responses whose action rejected an incoming request.
internal class RejectIncomingRequestFlow(private val unsafeTransform: Flow<UserRelationActionDelegate.Response>) : Flow<UserRelationActionDelegate.Response> {
    override suspend fun collect(collector: FlowCollector<UserRelationActionDelegate.Response>) {
        // Each collect starts a fresh upstream collection, and only responses passing the filter
        // reach the given collector.
        unsafeTransform.collect(RejectIncomingRequestCollector(collector))
    }
}
