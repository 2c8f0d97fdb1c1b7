/*
 * Applies a successful unlike to the local database, lowering the event's stored like count and
 * removing the like record, and only then posts Success.
 */
package com.rentetor.rentetor.data

import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.database.model.UserTimelineEventLikeEntity
import com.rentetor.rentetor.network.model.LikeActionResponse

/**
 * Runs on the disk executor. response must be a RentetorApiSuccessResponse, or the cast in run
 * throws.
 */
internal class UnlikeEventRunnable(private val repository: TimelineEventsRepository,private val newLikesCount:Int,private val eventId:String, private val result:NonnullMediatorLiveData<Resource<Unit>>,private val response: RentetorApiResponse<LikeActionResponse>) : Runnable {

    override fun run() {
        // The event id here comes from the server response, while the like row below is keyed by
        // the constructor's eventId.
        repository.timelineEventsDao.decrementLikeCountByOne((response as RentetorApiSuccessResponse<LikeActionResponse>).data.event_id,newLikesCount)
        repository.userTimelineEventLikeDao.delete(UserTimelineEventLikeEntity(eventId))
        // postValue is needed because run executes on a background thread; if either DAO call
        // throws, nothing is posted.
        result.postValue(Resource.Success(Unit))
    }
}
