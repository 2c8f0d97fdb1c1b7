/*
 * Each collect subscribes to the upstream Resource flow via RelationsResourceCollector2, so
 * callers get plain relation lists and Resource values lacking data are dropped.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserWithRelation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RelationsResourceFlow2(
    private val upstream: Flow<Resource<List<UserWithRelation>>>
) : Flow<List<UserWithRelation>> {
    override suspend fun collect(collector: FlowCollector<List<UserWithRelation>>) {
        upstream.collect(RelationsResourceCollector2(collector))
    }
}
