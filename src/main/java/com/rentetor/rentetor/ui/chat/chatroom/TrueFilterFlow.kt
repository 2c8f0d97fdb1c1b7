/*
 * Passes on only true values from an upstream Boolean stream and drops every false value, so it
 * emits nothing but true.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrueFilterFlow(
    private val upstream: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect {
            if (it) {
                collector.emit(it)
            }
        }
    }
}
