/*
 * Forwards the data of each incoming Resource<List<UserContact.Matched>> to the downstream
 * collector, and drops any Resource whose data is null.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserContact

import kotlinx.coroutines.flow.FlowCollector

class CommunityViewModelFlowMapNotNull6Collector(private val downstream: FlowCollector<List<UserContact.Matched>>, private val outer: Any?) : FlowCollector<Resource<List<UserContact.Matched>>> {

    override suspend fun emit(value: Resource<List<UserContact.Matched>>) {
        // A null data value emits nothing, but an empty list is still forwarded downstream.
        value.data?.let {
            downstream.emit(it)
        }
    }
}
