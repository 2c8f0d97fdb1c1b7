/*
 * Wraps a flow of user lists and re-emits each list through orNull, so collectors receive one
 * nullable list per upstream emission.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.orNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CommunityViewModelFlowOrNullList(
    private val upstream: Flow<List<UserWithRelation>>
) : Flow<List<UserWithRelation>?> {
    override suspend fun collect(collector: FlowCollector<List<UserWithRelation>?>) {
        upstream.collect { collector.emit(it.orNull()) }
    }
}
