/*
 * Adds a reminder for the place of a timeline event. It emits two values in order: a Loading state
 * with no data, then the repository's answer wrapped by toResource.
 */
package com.rentetor.rentetor.ui.user_experiences

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.toResource
import com.rentetor.rentetor.data.PlacesRepository
import com.rentetor.rentetor.domain.model.TimelineEvent

import kotlinx.coroutines.flow.FlowCollector

/**
 * Inline and suspending, so it emits into whichever flow the caller passes.
 */
internal suspend inline fun addReminderResult(
    placesRepository: PlacesRepository,
    collector: FlowCollector<Resource<Unit>>,
    event: TimelineEvent,
) {
    // start loading
    collector.emit(Resource.Loading(null))
    // add a reminder for the event's place
    collector.emit(placesRepository.addReminderSus(event.place.id).toResource())
}
