/*
 * Passes the relation list inside each Resource on to the wrapped collector, and emits nothing for
 * a Resource whose data is null.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserWithRelation
import kotlinx.coroutines.flow.FlowCollector

class RelationsResourceCollector2(
    private val collector: FlowCollector<List<UserWithRelation>>
) : FlowCollector<Resource<List<UserWithRelation>>> {
    override suspend fun emit(value: Resource<List<UserWithRelation>>) {
        value.data?.let { collector.emit(it) }
    }
}
