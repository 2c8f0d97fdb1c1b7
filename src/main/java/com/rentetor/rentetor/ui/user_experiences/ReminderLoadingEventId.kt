/*
 * Gives the event's id only while the resource is Loading, and null for any other state.
 */
package com.rentetor.rentetor.ui.user_experiences

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.TimelineEvent

internal fun reminderLoadingEventId(
    event: TimelineEvent,
    it: Resource<Unit>,
) = if (it is Resource.Loading) event.eventId else null
