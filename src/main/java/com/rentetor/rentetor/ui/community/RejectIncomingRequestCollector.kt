/*
 * Forwards a relation-action response only when its request's action is a RejectIncomingRequest.
 * It drops all other responses, in the same way DismissSuggestionCollector handles its own action.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate
import kotlinx.coroutines.flow.FlowCollector

internal class RejectIncomingRequestCollector(private val unsafeFlow: FlowCollector<UserRelationActionDelegate.Response>) : FlowCollector<UserRelationActionDelegate.Response> by(unsafeFlow) {
    override suspend fun emit(value: UserRelationActionDelegate.Response) {
        // The action is read from the response's request, not from the response itself.
        if (value.request.action is UserItemRelationButton.Action.RejectIncomingRequest)
            unsafeFlow.emit(value)
    }

}
