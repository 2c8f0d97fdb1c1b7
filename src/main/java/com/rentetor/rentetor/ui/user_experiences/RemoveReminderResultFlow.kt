/*
 * Emits a Loading state, then the result of removing the event's place reminder through the
 * repository.
 */
package com.rentetor.rentetor.ui.user_experiences

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.toResource
import com.rentetor.rentetor.data.PlacesRepository
import com.rentetor.rentetor.domain.model.TimelineEvent

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Resource<Unit>>.removeReminderResult(
    placesRepository: PlacesRepository,
    removeReminderEventAction: TimelineEvent,
) {
    // Sent first, so collectors see Loading while removal runs.
    emit(Resource.Loading(null))
    // reminderStatus must be non-null here, or !! throws.
    emit(
        placesRepository.removeReminderSus(
            removeReminderEventAction.place.reminderStatus!!.id,
        ).toResource()
    )
}
