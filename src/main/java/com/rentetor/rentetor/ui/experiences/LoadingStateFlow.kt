package com.rentetor.rentetor.ui.experiences

import com.rentetor.rentetor.core.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a [Resource] stream into a boolean flag that is `true` while the resource is `Loading`.
 */
private class LoadingStateFlow(
    private val source: Flow<Resource<*>>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Success and Failure both give false; equal consecutive values are still emitted.
        source.collect { resource ->
            collector.emit(resource is Resource.Loading)
        }
    }
}
