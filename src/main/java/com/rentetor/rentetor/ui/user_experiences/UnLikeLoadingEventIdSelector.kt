/*
 * Yields the unlike request's eventId while the unlike result is Resource.Loading, and null for
 * every other state.
 */
package com.rentetor.rentetor.ui.user_experiences

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.network.model.LikeActionResponse

private suspend fun unLikeLoadingEventIdSelector(
    unLikeEventAction: UserExperiencesViewModelFlow.LikeRequest,
    unLikeResult: Resource<LikeActionResponse>,
) = if (unLikeResult is Resource.Loading)
    unLikeEventAction.eventId
else
    null
