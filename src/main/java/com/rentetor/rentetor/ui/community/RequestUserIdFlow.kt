/*
 * Turns each relation-action Response into the id of the user it targets while that action is
 * loading, and null otherwise. Collecting the flow delegates each item to
 * RequestUserIdFlowCollector.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<UserRelationActionDelegate.Response>.collectRequestUserId(): Flow<Long?> {
    return RequestUserIdFlow(this)
}

class RequestUserIdFlow(
    private val upstream: Flow<UserRelationActionDelegate.Response>,
) : Flow<Long?> {

    override suspend fun collect(collector: FlowCollector<Long?>) {
        upstream.collect(RequestUserIdFlowCollector(collector, this))
    }
}
