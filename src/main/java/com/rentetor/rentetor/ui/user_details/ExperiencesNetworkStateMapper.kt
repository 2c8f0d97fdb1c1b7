/*
 * Turns a paged timeline list state into the status of loading more pages: Loading, Failure
 * carrying the error, or Success.
 */
package com.rentetor.rentetor.ui.user_details

import com.rentetor.rentetor.core.PagedListingPro
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.TimelineEvent

internal object ExperiencesNetworkStateMapper : Function1<PagedListingPro.PagedListState<TimelineEvent>, Resource<Unit>?> {
  /**
   * Any state other than Results maps to null.
   */
  override fun invoke(it: PagedListingPro.PagedListState<TimelineEvent>) = when (it) {
    is PagedListingPro.PagedListState.Results -> when {
      // Loading is checked before the error, so a state that has both reports Loading.
      it.isLoadingMore -> Resource.Loading(Unit)
      it.loadingMoreError != null -> Resource.Failure(Unit, it.loadingMoreError)
      else -> Resource.Success(Unit)
    }
    else -> null
  }
}
