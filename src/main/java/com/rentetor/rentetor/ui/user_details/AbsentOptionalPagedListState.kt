/*
 * Supplies an absent Optional of a timeline-event paged list state, for any caller that needs a
 * no-argument function yielding that empty value.
 */
package com.rentetor.rentetor.ui.user_details

import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.core.PagedListingPro
import com.rentetor.rentetor.domain.model.TimelineEvent

internal object AbsentOptionalPagedListState : Function0<Optional<PagedListingPro.PagedListState<TimelineEvent>>> {
  override fun invoke(): Optional<PagedListingPro.PagedListState<TimelineEvent>> = Optional.absent()
}
