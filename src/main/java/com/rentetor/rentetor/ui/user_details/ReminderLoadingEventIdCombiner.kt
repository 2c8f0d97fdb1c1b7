/*
 * Pairs a timeline event with a status for it, yielding the event's id while the second argument
 * is Loading and an absent Optional otherwise.
 */
package com.rentetor.rentetor.ui.user_details

import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.TimelineEvent

internal object ReminderLoadingEventIdCombiner : Function2<TimelineEvent, Resource<Unit>, Optional<String>> {
  override fun invoke(event: TimelineEvent, isLikeLoading: Resource<Unit>) = Optional.ofNullable(
      if (isLikeLoading is Resource.Loading) event.eventId else null
  )
}
