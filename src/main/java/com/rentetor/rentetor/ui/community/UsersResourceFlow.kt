/*
 * Each collect subscribes to the upstream Resource flow through UsersResourceCollector, producing
 * plain user lists and dropping Resource values that carry no data.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UsersResourceFlow(
    private val upstream: Flow<Resource<List<User>>>
) : Flow<List<User>> {
    override suspend fun collect(collector: FlowCollector<List<User>>) {
        upstream.collect(UsersResourceCollector(collector))
    }
}
