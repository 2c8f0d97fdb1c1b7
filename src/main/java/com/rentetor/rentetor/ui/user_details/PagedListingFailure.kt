/*
 * Passes a paged timeline listing's networkState to filterFailure, giving a LiveData typed to emit
 * only Resource.Failure values, so observers can react to paging errors alone.
 */
package com.rentetor.rentetor.ui.user_details

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.PagedListingPro
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.extensions.filterFailure

internal object PagedListingFailure : Function1<PagedListingPro<TimelineEvent>, LiveData<Resource.Failure<Unit>>> {
  override fun invoke(it: PagedListingPro<TimelineEvent>): LiveData<Resource.Failure<Unit>> = filterFailure(it.networkState)
}
