/*
 * Pairs a like request with its status, yielding the request's event id while the status is
 * Loading and an absent Optional otherwise.
 */
package com.rentetor.rentetor.ui.user_details

import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.core.Resource

internal object LikeLoadingEventIdCombiner : Function2<UserDetailsViewModel.LikeRequest, Resource<Unit>, Optional<String>> {
  override fun invoke(request: UserDetailsViewModel.LikeRequest, isLikeLoading: Resource<Unit>) = Optional.ofNullable(
      if (isLikeLoading is Resource.Loading) request.eventId else null
  )
}
