/*
 * Yields the event's eventId while the remove-reminder resource is Loading, and an empty Optional
 * for every other resource state.
 */
package com.rentetor.rentetor.ui.user_details

import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.TimelineEvent

private object RemoveReminderLoadingEventIdSelector : (TimelineEvent, Resource<Unit>) -> Optional<String> {
    override fun invoke(event: TimelineEvent, resource: Resource<Unit>): Optional<String> {
        val isLoading = resource is Resource.Loading

        return Optional.ofNullable(if (isLoading) event.eventId else null)
    }
}
