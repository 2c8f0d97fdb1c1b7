/*
 * Strips each relation-action Response down to its Resource<Unit> result and drops the request it
 * belonged to. The wrapper flow is cold and passes every upstream item to ResultFlowCollector when
 * collected.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<UserRelationActionDelegate.Response>.collectResult(): Flow<Resource<Unit>> {
    return ResultFlow(this)
}

class ResultFlow(
    private val upstream: Flow<UserRelationActionDelegate.Response>,
) : Flow<Resource<Unit>> {

    override suspend fun collect(collector: FlowCollector<Resource<Unit>>) {
        upstream.collect(ResultFlowCollector(collector, this))
    }
}
