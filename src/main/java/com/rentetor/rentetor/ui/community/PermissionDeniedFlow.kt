/*
 * Maps each upstream Resource to a Boolean through a cold wrapper flow. Its collect hands every
 * item to PermissionDeniedFlowCollector, so nothing runs until collected.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<Resource<*>>.collectPermissionDenied(): Flow<Boolean> {
    return PermissionDeniedFlow(this)
}

class PermissionDeniedFlow(
    private val upstream: Flow<Resource<*>>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(PermissionDeniedFlowCollector(collector, this))
    }
}
