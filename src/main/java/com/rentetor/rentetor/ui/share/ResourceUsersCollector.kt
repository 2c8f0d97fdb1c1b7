/*
 * Passes the data list of each user Resource downstream and drops every Resource whose data is
 * null, so downstream receives only lists.
 */
package com.rentetor.rentetor.ui.share

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.User

import kotlinx.coroutines.flow.FlowCollector

internal class ResourceUsersCollector(
    private val downstream: FlowCollector<List<User>>,
    private val owner: ResourceUsersFlow
) : FlowCollector<Resource<List<User>>> {
    override suspend fun emit(value: Resource<List<User>>) {
        downstream.emit(value.data ?: return)
    }
}
