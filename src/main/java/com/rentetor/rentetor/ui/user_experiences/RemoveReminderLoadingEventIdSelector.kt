/*
 * Maps a remove-reminder result to the event's id while it is Resource.Loading, and to null for
 * any other state.
 */
package com.rentetor.rentetor.ui.user_experiences

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.TimelineEvent

private suspend fun removeReminderLoadingEventIdSelector(
    removeReminderEventAction: TimelineEvent,
    removeReminderResult: Resource<Unit>,
) = if (removeReminderResult is Resource.Loading)
    removeReminderEventAction.eventId
else
    null
