/*
 * Removes a like from a timeline event through the repository. The request's event id and its new
 * like count are both passed along, and the repository call is adapted to the
 * LiveData<Resource<Unit>> this function type returns.
 */
package com.rentetor.rentetor.ui.timeline.post_details

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.TimelineEventsRepository
import com.rentetor.rentetor.extensions.toCompletable

class RemoveLikeAction(private val timelineEventsRepository: TimelineEventsRepository) : (PostDetailsViewModel.LikeRequest) -> LiveData<Resource<Unit>> {

    override fun invoke(request: PostDetailsViewModel.LikeRequest): LiveData<Resource<Unit>> =
            timelineEventsRepository.unlikeEvent(request.eventId, request.newLikeCount)
                    .toCompletable()
}
