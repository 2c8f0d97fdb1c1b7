/*
 * Forwards the user list carried by each upstream Resource downstream, and emits nothing for a
 * Resource that carries no data.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.User

import kotlinx.coroutines.flow.FlowCollector

class CommunityViewModelFlowMapNotNull5Collector(private val downstream: FlowCollector<List<User>>, private val outer: Any?) : FlowCollector<Resource<List<User>>> {

    override suspend fun emit(value: Resource<List<User>>) {
        // A Resource with null data is skipped, so the downstream only ever receives non-null
        // lists.
        value.data?.let {
            downstream.emit(it)
        }
    }
}
