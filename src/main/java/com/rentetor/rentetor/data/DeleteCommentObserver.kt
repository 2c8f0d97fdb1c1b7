/*
 * Handles the response to a comment-deletion request. On success it lowers the event's comment
 * count and removes the comment locally on the disk executor, then posts success. Either error
 * type sets a failure that carries the mapped error, and a null response leaves result unchanged.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.Observer
import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.network.model.Empty

internal class DeleteCommentObserver(
    private val repository: TimelineEventsRepository,
    private val eventId: String,
    private val commentId: String,
    private val result: NonnullMediatorLiveData<Resource<Unit>>
) : Observer<RentetorApiResponse<Empty>> {
    override fun onChanged(response: RentetorApiResponse<Empty>?) {
        when (response) {
            null -> {}
            is RentetorApiSuccessResponse -> {
                repository.appExecutors.diskIO().execute {
                    // Both writes share one transaction, so the stored comment count and the
                    // stored comments cannot drift apart if one write fails.
                    repository.db.runInTransaction {
                        repository.timelineEventsDao.decrementCommentCountByOne(eventId)
                        repository.timelinePostCommentsDao.deleteByCommentId(commentId)
                    }
                    // This uses postValue rather than value because it runs on the disk executor,
                    // not the main thread.
                    result.postValue(Resource.Success(Unit))
                }
            }
            is RentetorApiErrorResponse -> result.value =
                Resource.Failure(null, Resource.Error.from(response.apiError))
            is RentetorErrorResponse -> result.value =
                Resource.Failure(null, Resource.Error.from(response.apiError))
        }
    }
}
