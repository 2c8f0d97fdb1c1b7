package com.rentetor.rentetor.ui.experiences

import com.rentetor.rentetor.core.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a Resource stream into a boolean flag that indicates whether the resource is `Loading`.
 */
private class LoadingStateFlowAlt(
    private val source: Flow<Resource<*>>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect re-collects the source; any non-Loading resource yields false.
        source.collect { resource ->
            collector.emit(resource is Resource.Loading)
        }
    }
}
