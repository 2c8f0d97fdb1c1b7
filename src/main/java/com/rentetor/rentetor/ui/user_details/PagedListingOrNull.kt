/*
 * Unwraps an Optional paged timeline listing into the listing itself, or null when the Optional is
 * absent.
 */
package com.rentetor.rentetor.ui.user_details

import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.core.PagedListingPro
import com.rentetor.rentetor.domain.model.TimelineEvent

internal object PagedListingOrNull : Function1<Optional<PagedListingPro<TimelineEvent>>, PagedListingPro<TimelineEvent>?> {
  override fun invoke(it: Optional<PagedListingPro<TimelineEvent>>): PagedListingPro<TimelineEvent>? = it.orNull()
}
