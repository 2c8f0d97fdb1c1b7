/*
 * Each collect subscribes to the upstream Resource flow through FriendsResourceCollector, turning
 * it into a flow of plain friend lists in which Resource values without data are dropped.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserWithRelation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FriendsResourceFlow(
    private val upstream: Flow<Resource<List<UserWithRelation.Friend>>>
) : Flow<List<UserWithRelation.Friend>> {
    override suspend fun collect(collector: FlowCollector<List<UserWithRelation.Friend>>) {
        upstream.collect(FriendsResourceCollector(collector))
    }
}
