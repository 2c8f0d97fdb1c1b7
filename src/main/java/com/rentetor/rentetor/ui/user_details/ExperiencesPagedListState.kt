/*
 * Unwraps an Optional paged list state of timeline events, giving the state when present and null
 * when it is absent.
 */
package com.rentetor.rentetor.ui.user_details

import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.core.PagedListingPro
import com.rentetor.rentetor.domain.model.TimelineEvent

internal object ExperiencesPagedListState : Function1<Optional<PagedListingPro.PagedListState<TimelineEvent>>, PagedListingPro.PagedListState<TimelineEvent>?> {
  override fun invoke(it: Optional<PagedListingPro.PagedListState<TimelineEvent>>): PagedListingPro.PagedListState<TimelineEvent>? = it.orNull()
}
