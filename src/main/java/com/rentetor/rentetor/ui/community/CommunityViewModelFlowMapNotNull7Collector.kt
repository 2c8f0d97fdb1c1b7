/*
 * Forwards the data of each incoming Resource<List<UserContact.Unmatched>> to the downstream
 * collector, and drops any Resource whose data is null.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserContact

import kotlinx.coroutines.flow.FlowCollector

class CommunityViewModelFlowMapNotNull7Collector(private val downstream: FlowCollector<List<UserContact.Unmatched>>, private val outer: Any?) : FlowCollector<Resource<List<UserContact.Unmatched>>> {

    override suspend fun emit(value: Resource<List<UserContact.Unmatched>>) {
        // A null data value emits nothing, but an empty list is still forwarded downstream.
        value.data?.let {
            downstream.emit(it)
        }
    }
}
