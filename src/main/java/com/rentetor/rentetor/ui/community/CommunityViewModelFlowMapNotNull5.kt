/*
 * Exposes a flow of Resource<List<User>> as a flow of List<User>. Each collect starts collecting
 * upstream through a CommunityViewModelFlowMapNotNull5Collector built from the downstream
 * collector and this flow.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.User

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CommunityViewModelFlowMapNotNull5(private val upstream: Flow<Resource<List<User>>>) : Flow<List<User>> {

    override suspend fun collect(collector: FlowCollector<List<User>>) {
        upstream.collect(CommunityViewModelFlowMapNotNull5Collector(collector, this))
    }
}
