/*
 * Forwards the data of each Resource of relation lists to the wrapped collector; values whose data
 * is null are skipped rather than sent as empty lists.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserWithRelation
import kotlinx.coroutines.flow.FlowCollector

class RelationsResourceCollector(
    private val collector: FlowCollector<List<UserWithRelation>>
) : FlowCollector<Resource<List<UserWithRelation>>> {
    override suspend fun emit(value: Resource<List<UserWithRelation>>) {
        value.data?.let { collector.emit(it) }
    }
}
