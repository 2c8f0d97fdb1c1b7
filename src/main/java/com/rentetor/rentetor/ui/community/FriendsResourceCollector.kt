/*
 * Unwraps each emitted Resource and forwards its friend list to the wrapped collector; when data
 * is null nothing is emitted, so that value is skipped.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserWithRelation
import kotlinx.coroutines.flow.FlowCollector

class FriendsResourceCollector(
    private val collector: FlowCollector<List<UserWithRelation.Friend>>
) : FlowCollector<Resource<List<UserWithRelation.Friend>>> {
    override suspend fun emit(value: Resource<List<UserWithRelation.Friend>>) {
        value.data?.let { collector.emit(it) }
    }
}
