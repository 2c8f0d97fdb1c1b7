/*
 * Returns the given timeline event unchanged, for any caller that expects a mapping function.
 */
package com.rentetor.rentetor.ui.user_details

import com.rentetor.rentetor.domain.model.TimelineEvent

internal object TimelineEventIdentity : Function1<TimelineEvent, TimelineEvent> {
  override fun invoke(it: TimelineEvent): TimelineEvent = it
}
