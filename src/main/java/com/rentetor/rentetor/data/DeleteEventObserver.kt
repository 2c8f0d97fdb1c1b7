/*
 * Handles the response to an event-deletion request. On success it deletes the event row locally
 * on the disk executor and posts success. Either error type sets a failure with the mapped error,
 * and a null response is ignored.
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

internal class DeleteEventObserver(
    private val repository: TimelineEventsRepository,
    private val eventId: String,
    private val result: NonnullMediatorLiveData<Resource<Unit>>
) : Observer<RentetorApiResponse<Empty>> {
    override fun onChanged(response: RentetorApiResponse<Empty>?) {
        when (response) {
            null -> {}
            is RentetorApiSuccessResponse -> {
                repository.appExecutors.diskIO().execute {
                    repository.timelineEventsDao.deleteByEventId(eventId)
                    // Success is posted only after the delete returns, so observers see it once
                    // the local row is gone; postValue is needed because this runs off the main
                    // thread.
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
