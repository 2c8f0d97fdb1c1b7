/*
 * Forwards a relation-action response to the wrapped collector only when its request's action is a
 * DismissSuggestion. Any other response is discarded and never reaches downstream.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate
import kotlinx.coroutines.flow.FlowCollector

internal class DismissSuggestionCollector(private val unsafeFlow: FlowCollector<UserRelationActionDelegate.Response>) : FlowCollector<UserRelationActionDelegate.Response> by(unsafeFlow) {
    override suspend fun emit(value: UserRelationActionDelegate.Response) {
        // This is a type check, so any instance of DismissSuggestion passes, whatever its fields
        // hold.
        if (value.request.action is UserItemRelationButton.Action.DismissSuggestion)
            unsafeFlow.emit(value)
    }

}
