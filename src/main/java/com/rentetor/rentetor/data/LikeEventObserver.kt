/*
 * Handles the server's reply to a like request on an event. A successful reply is logged as an
 * analytics event, then on the disk executor the local like count is updated and a like row is
 * stored, and only after that is success posted to the shared result. Error replies become a
 * Failure set directly, while null emissions are ignored.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.Observer
import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.database.model.UserTimelineEventLikeEntity
import com.rentetor.rentetor.network.model.LikeActionResponse

/**
 * The throwable is only passed through to analytics. It is captured by the caller so the log can
 * carry the call site's stack.
 */
class LikeEventObserver(
    private val repository: TimelineEventsRepository,
    private val throwableStackTrace: Throwable,
    private val eventId: String,
    private val newLikesCount: Int,
    private val result: NonnullMediatorLiveData<Resource<Unit>>
) : Observer<RentetorApiResponse<LikeActionResponse>> {

    override fun onChanged(response: RentetorApiResponse<LikeActionResponse>?) {
        when (response) {
            // A null emission leaves the result untouched, so observers keep seeing the prior
            // state.
            null -> {}
            is RentetorApiSuccessResponse -> {
                // This runs on the observer's thread before any disk work, so the event is logged
                // even if the later writes fail.
                repository.analyticsHelper.logAnalyticsEvents(
                    eventType = "Add_post_like",
                    throwable = throwableStackTrace,
                    params = mapOf(
                        "ExperienceId" to eventId,
                        "UserId" to response.data.user_id.toString()
                    )
                )
                // The database writes are moved off the observer thread, so the result has to use
                // postValue instead of assigning value.
                repository.appExecutors.diskIO().execute {
                    with(repository) {
                        // The count comes from the caller as newLikesCount; the id is the event_id
                        // from the response, not the constructor's eventId.
                        timelineEventsDao.incrementLikeCountByOne(
                            eventId = response.data.event_id,
                            likesCount = newLikesCount
                        )
                        userTimelineEventLikeDao.upsert(
                            UserTimelineEventLikeEntity(
                                eventId = eventId
                            )
                        )

                        // This is posted after both writes return, so anyone reacting to success
                        // can already read the updated rows.
                        result.postValue(Resource.Success(Unit))
                    }

                }
            }
            is RentetorApiErrorResponse -> result.value =
                Resource.Failure(
                    null,
                    error = Resource.Error(response.apiError)
                )

            is RentetorErrorResponse -> result.value = Resource.Failure(
                null,
                error = Resource.Error(response.apiError)
            )
        }
    }
}
