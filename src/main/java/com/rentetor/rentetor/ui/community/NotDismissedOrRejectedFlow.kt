package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Drops the responses whose action dismissed a suggestion or rejected an incoming request.
internal class NotDismissedOrRejectedFlow(private val unsafeTransform: Flow<UserRelationActionDelegate.Response>) :
    Flow<UserRelationActionDelegate.Response> {
    override suspend fun collect(collector: FlowCollector<UserRelationActionDelegate.Response>) {
        // Each collect runs upstream again, and responses keep their upstream order apart from the
        // dropped ones.
        unsafeTransform.collect(NotDismissedOrRejectedCollector(collector))
    }
}
