/*
 * Emits the target user's id for each Response whose result is Resource.Loading and null for any
 * other result, one output per input.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate
import kotlinx.coroutines.flow.FlowCollector

internal class RequestUserIdFlowCollector(
    private val collector: FlowCollector<Long?>,
    private val outer: RequestUserIdFlow,
) : FlowCollector<UserRelationActionDelegate.Response> {

    override suspend fun emit(value: UserRelationActionDelegate.Response) {
        // A later non-Loading result for the same request emits null after the id that its Loading
        // state produced.
        collector.emit(when (value.result) {
            is Resource.Loading -> value.request.userWithRelation.user.id
            else -> null
        })
    }
}
