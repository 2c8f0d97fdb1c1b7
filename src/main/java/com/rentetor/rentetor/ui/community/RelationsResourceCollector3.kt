/*
 * Unwraps each Resource of relation lists and hands its data to the wrapped collector; a Resource
 * carrying null data produces no emission at all.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserWithRelation
import kotlinx.coroutines.flow.FlowCollector

class RelationsResourceCollector3(
    private val collector: FlowCollector<List<UserWithRelation>>
) : FlowCollector<Resource<List<UserWithRelation>>> {
    override suspend fun emit(value: Resource<List<UserWithRelation>>) {
        value.data?.let { collector.emit(it) }
    }
}
