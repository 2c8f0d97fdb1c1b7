/*
 * Turns a flow of user Resources into a flow of user lists by collecting the source through a
 * ResourceUsersCollector on every collect call.
 */
package com.rentetor.rentetor.ui.share

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.User

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ResourceUsersFlow(
    private val source: Flow<Resource<List<User>>>
) : Flow<List<User>> {
    override suspend fun collect(collector: FlowCollector<List<User>>) {
        source.collect(ResourceUsersCollector(collector, this))
    }
}
