/*
 * Each collect subscribes to the upstream flow and routes every list through
 * ContestFilterCollector, so callers receive only CONTEST entries.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.UserWithRelation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContestFilterFlow(
    private val upstream: Flow<List<UserWithRelation>>
) : Flow<List<UserWithRelation>> {
    override suspend fun collect(collector: FlowCollector<List<UserWithRelation>>) {
        upstream.collect(ContestFilterCollector(collector))
    }
}
