/*
 * Turns a flow of Resource<List<UserContact.Matched>> into a flow of the bare lists. Each collect
 * passes every upstream value to CommunityViewModelFlowMapNotNull6Collector, which forwards only
 * non-null data.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserContact

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CommunityViewModelFlowMapNotNull6(private val upstream: Flow<Resource<List<UserContact.Matched>>>) : Flow<List<UserContact.Matched>> {

    override suspend fun collect(collector: FlowCollector<List<UserContact.Matched>>) {
        upstream.collect(CommunityViewModelFlowMapNotNull6Collector(collector, this))
    }
}
