/*
 * Turns each Resource from the source into a Boolean telling whether it is Loading.
 */
package com.rentetor.rentetor.ui.user_experiences

import com.rentetor.rentetor.core.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadingFlow(
    private val source: Flow<Resource<*>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = source.collect {
        // Any state other than Loading emits false.
        collector.emit(it is Resource.Loading)
    }
}
