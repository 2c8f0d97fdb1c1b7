/*
 * Unlikes an event as a flow: emits Loading, then the repository's unlike response for the
 * request's id and new like count, via toResource.
 */
package com.rentetor.rentetor.ui.user_experiences

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.toResource
import com.rentetor.rentetor.data.TimelineEventsRepository
import com.rentetor.rentetor.network.model.LikeActionResponse

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<LikeActionResponse>>.unlikeEventResult(
    timelineEventsRepository: TimelineEventsRepository,
    unlikeEventAction: UserExperiencesViewModelFlow.LikeRequest,
) {
    // Sent before the suspending call, so collectors see Loading meanwhile.
    emit(Resource.Loading(null))
    unlikeEventAction.let {
        emit(
            timelineEventsRepository.unlikeEventSus(
                it.eventId,
                it.newLikeCount,
            ).toResource()
        )
    }
}
