/*
 * Wraps each downstream collector in a BooleanCollector, so the filtering happens as the upstream
 * flow emits.
 */
package com.rentetor.rentetor.ui.community

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only true values.
internal class BooleanFlow(private val unsafeTransform: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A new wrapper is made on every collect call, so separate collections never share state.
        unsafeTransform.collect(BooleanCollector(collector))
    }
}
