/*
 * Handles the server's reply after a comment is posted on an event. On success it logs an
 * analytics event, then on the disk executor it raises the event's comment count and stores the
 * returned comment in one transaction, and only after that transaction ends is success posted.
 * Error replies become a Failure built via Resource.Error.from, and null emissions are ignored. A
 * stored user id is required on success, since it is read with a non-null assertion both for
 * analytics and for mapping the comment's author.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.Observer
import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.data.mapper.TimelinePostCommentNetworkEntityMapper
import com.rentetor.rentetor.data.mapper.UserNetworkEntityMapper
import com.rentetor.rentetor.network.model.TimelinePostCommentResult

class SendCommentObserver(
    private val repository: TimelineEventsRepository,
    private val throwableStackTrace: Throwable,
    private val eventId: String,
    private val result: NonnullMediatorLiveData<Resource<Unit>>
) : Observer<RentetorApiResponse<TimelinePostCommentResult>> {

    /**
     * Both the analytics call and the mapper force-unwrap rentetorUserId, so a success reply while
     * no user id is stored throws a NullPointerException, the first time on the observer thread.
     */
    override fun onChanged(response: RentetorApiResponse<TimelinePostCommentResult>?) {
        when (response) {
            null -> {}
            is RentetorApiSuccessResponse<TimelinePostCommentResult> -> {
                // The UserId here comes from local preferences, whereas the like observer takes it
                // from the response body.
                repository.analyticsHelper.logAnalyticsEvents(
                    eventType = "Add_post_comment",
                    throwable = throwableStackTrace,
                    params = mapOf(
                        "ExperienceId" to eventId,
                        "UserId" to repository.preferenceStorage.rentetorUserId!!.toString()
                    )
                )
                repository.appExecutors.diskIO().execute {
                    // Running the count increment and the comment upsert in one transaction means
                    // neither change is kept without the other if one of them throws.
                    repository.db.runInTransaction {
                        repository.timelineEventsDao.incrementCommentCountByOne(eventId)
                        // The network comment is turned into a database entity by a mapper built
                        // around the current user's id.
                        repository.timelinePostCommentsDao.upsert(
                            TimelinePostCommentNetworkEntityMapper(
                                UserNetworkEntityMapper(
                                    repository.preferenceStorage.rentetorUserId!!
                                )
                            ).mapFromNetwork(
                                response.data
                            )
                        )
                    }

                    // This is outside runInTransaction, so success is signalled only after the
                    // transaction has returned, in contrast to the report observer.
                    result.postValue(Resource.Success(Unit))
                }
            }
            is RentetorApiErrorResponse -> result.value =
                Resource.Failure(
                    null,
                    error = Resource.Error.from(response.apiError)
                )

            is RentetorErrorResponse -> result.value =
                Resource.Failure(
                    null,
                    error = Resource.Error.from(response.apiError)
                )
        }
    }
}
