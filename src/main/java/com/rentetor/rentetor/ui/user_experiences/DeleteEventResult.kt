/*
 * Deletes a timeline event by its id string. Collectors first see Resource.Loading with null data,
 * and then the repository result converted by toResource.
 */
package com.rentetor.rentetor.ui.user_experiences

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.toResource
import com.rentetor.rentetor.data.TimelineEventsRepository

import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun deleteEventResult(
    timelineEventsRepository: TimelineEventsRepository,
    collector: FlowCollector<Resource<Unit>>,
    it: String,
) {
    // start loading
    collector.emit(Resource.Loading(null))
    // delete the event
    collector.emit(timelineEventsRepository.deleteEventSus(it).toResource())
}
