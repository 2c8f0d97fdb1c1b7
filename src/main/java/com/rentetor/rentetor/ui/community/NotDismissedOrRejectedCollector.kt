/*
 * Forwards every relation-action response except those whose action is DismissSuggestion or
 * RejectIncomingRequest. It passes exactly what the two single-action collectors in this package
 * reject between them.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate
import kotlinx.coroutines.flow.FlowCollector

internal class NotDismissedOrRejectedCollector(private val unsafeFlow: FlowCollector<UserRelationActionDelegate.Response>) :
    FlowCollector<UserRelationActionDelegate.Response> by(unsafeFlow) {
    override suspend fun emit(value: UserRelationActionDelegate.Response) {
        // Both type checks must be false. A response that matches either one is dropped and never
        // reaches downstream.
        if (value.request.action !is UserItemRelationButton.Action.DismissSuggestion &&
            value.request.action !is UserItemRelationButton.Action.RejectIncomingRequest
        ) {
            unsafeFlow.emit(value)
        }
    }
}
