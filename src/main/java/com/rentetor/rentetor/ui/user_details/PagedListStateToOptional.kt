/*
 * Wraps a timeline-event paged list state in a present Optional, so it can share a stream with the
 * absent value used before any state exists.
 */
package com.rentetor.rentetor.ui.user_details

import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.core.PagedListingPro
import com.rentetor.rentetor.domain.model.TimelineEvent

internal object PagedListStateToOptional : Function1<PagedListingPro.PagedListState<TimelineEvent>,
    Optional<PagedListingPro.PagedListState<TimelineEvent>>> {
  override fun invoke(it: PagedListingPro.PagedListState<TimelineEvent>): Optional<PagedListingPro.PagedListState<TimelineEvent>> = Optional.of(it)
}
