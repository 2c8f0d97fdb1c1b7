package com.rentetor.rentetor.ui.experiences

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps a [Resource] stream to a stream of only the loaded user-profile data. */
private class UserProfileDataFlow(
    private val source: Flow<Resource<UserProfile>>,
) : Flow<UserProfile> {
    override suspend fun collect(collector: FlowCollector<UserProfile>) {
        // Items with null data are skipped, so the output can be shorter than the source.
        source.collect { res -> res.data?.let { collector.emit(it) } }
    }
}
