/*
 * Forwards the result of each Response unchanged, so every Resource state of the action reaches
 * the downstream collector in upstream order.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate
import kotlinx.coroutines.flow.FlowCollector

internal class ResultFlowCollector(
    private val collector: FlowCollector<Resource<Unit>>,
    private val outer: ResultFlow,
) : FlowCollector<UserRelationActionDelegate.Response> {

    override suspend fun emit(value: UserRelationActionDelegate.Response) {
        collector.emit(value.result)
    }
}
