/*
 * Unwraps chat room resources into their chat rooms and skips any resource whose data is null.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.ChatRoom

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonNullDataFlow(
    private val upstream: Flow<Resource<ChatRoom>>,
) : Flow<ChatRoom> {
    override suspend fun collect(collector: FlowCollector<ChatRoom>) {
        // The labelled return ends only this element's lambda, so collection goes on with the next
        // resource.
        upstream.collect { resource ->
            collector.emit(resource.data ?: return@collect)
        }
    }
}
