/*
 * Removes the Resource wrapper and passes on only the emissions that carry data.
 */
package com.rentetor.rentetor.ui.user_experiences

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.TimelineEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResourceDataFlow(
    private val source: Flow<Resource<List<TimelineEvent>>>
) : Flow<List<TimelineEvent>> {
    /**
     * A Resource with null data is skipped rather than emitted, so collectors never receive null;
     * an empty list still passes.
     */
    override suspend fun collect(collector: FlowCollector<List<TimelineEvent>>) =
        source.collect { timelineEvents ->
            timelineEvents.data?.let { collector.emit(it) } ?: return@collect
        }
}
