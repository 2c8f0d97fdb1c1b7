/*
 * Sends a like for an event to the repository, passing the event id and new like count from the
 * request. It emits Loading before the call and the response wrapped by toResource after it.
 */
package com.rentetor.rentetor.ui.user_experiences

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.toResource
import com.rentetor.rentetor.data.TimelineEventsRepository
import com.rentetor.rentetor.network.model.LikeActionResponse

import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun likeEventResult(
    timelineEventsRepository: TimelineEventsRepository,
    collector: FlowCollector<Resource<LikeActionResponse>>,
    it: UserExperiencesViewModelFlow.LikeRequest,
) {
    // start loading
    collector.emit(Resource.Loading(null))
    // like the event
    collector.emit(
        timelineEventsRepository
            .likeEventSus(it.eventId, it.newLikeCount)
            .toResource(),
    )
}
