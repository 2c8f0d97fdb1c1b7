package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the id of the user whose relation action is loading, otherwise null.
class CommunityViewModelFlowMatchedContactIds(
    private val upstream: Flow<UserRelationActionDelegate.Response>
) : Flow<Long?> {
    override suspend fun collect(collector: FlowCollector<Long?>) {
        // Every response emits a value, so a finished action resets the marker to null, and
        // repeated nulls are not filtered here.
        upstream.collect { (request, resource) ->
            collector.emit(if (resource is Resource.Loading) request.userWithRelation.user.id else null)
        }
    }
}
