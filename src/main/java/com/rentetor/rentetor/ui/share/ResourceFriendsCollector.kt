/*
 * Unwraps each friends Resource for a downstream collector, passing on its data list and skipping,
 * without emitting anything, every Resource whose data is null.
 */
package com.rentetor.rentetor.ui.share

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserWithRelation

import kotlinx.coroutines.flow.FlowCollector

internal class ResourceFriendsCollector(
    private val downstream: FlowCollector<List<UserWithRelation.Friend>>,
    private val owner: ResourceFriendsFlow
) : FlowCollector<Resource<List<UserWithRelation.Friend>>> {
    override suspend fun emit(value: Resource<List<UserWithRelation.Friend>>) {
        downstream.emit(value.data ?: return)
    }
}
