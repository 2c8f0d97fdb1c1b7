/*
 * Turns a flow of friends Resources into a flow of plain friend lists; each collect call collects
 * the source again through a new ResourceFriendsCollector.
 */
package com.rentetor.rentetor.ui.share

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserWithRelation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ResourceFriendsFlow(
    private val source: Flow<Resource<List<UserWithRelation.Friend>>>
) : Flow<List<UserWithRelation.Friend>> {
    override suspend fun collect(collector: FlowCollector<List<UserWithRelation.Friend>>) {
        source.collect(ResourceFriendsCollector(collector, this))
    }
}
