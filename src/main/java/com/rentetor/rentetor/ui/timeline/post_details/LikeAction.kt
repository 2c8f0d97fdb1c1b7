/*
 * Sends a like for a timeline event through the repository, passing the event id and the like
 * count carried in the LikeRequest, and exposes the outcome as LiveData<Resource<Unit>> through
 * toCompletable.
 */
package com.rentetor.rentetor.ui.timeline.post_details

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.TimelineEventsRepository
import com.rentetor.rentetor.extensions.toCompletable

internal class LikeAction(private val timelineEventsRepository: TimelineEventsRepository) : Function1<com.rentetor.rentetor.ui.timeline.post_details.PostDetailsViewModel.LikeRequest, LiveData<Resource<Unit>>> {

    override fun invoke(it: com.rentetor.rentetor.ui.timeline.post_details.PostDetailsViewModel.LikeRequest): LiveData<Resource<Unit>> {
        return timelineEventsRepository.likeEvent(it.eventId, it.newLikeCount).toCompletable()
    }
}
