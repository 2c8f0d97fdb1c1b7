/*
 * Forwards each true value to the wrapped collector and silently drops every false one.
 */
package com.rentetor.rentetor.ui.community

import kotlinx.coroutines.flow.FlowCollector

internal class BooleanCollector(private val unsafeFlow: FlowCollector<Boolean>) : FlowCollector<Boolean> by(unsafeFlow) {
    override suspend fun emit(value: Boolean) {
        if (value) unsafeFlow.emit(value)
    }

}
