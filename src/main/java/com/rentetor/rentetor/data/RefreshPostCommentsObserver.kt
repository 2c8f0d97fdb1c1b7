/*
 * Handles the reply to a request for an event's comments. Successful data goes to the repository's
 * comment handler on the disk executor, and the network state is set to success only inside that
 * handler's completion callback. API and generic errors set a Failure directly.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.network.model.TimelinePostCommentResult

class RefreshPostCommentsObserver(
    private val repository: TimelineEventsRepository,
    private val eventId: String,
    private val networkState: MutableLiveData<Resource<Unit>>
) : Observer<RentetorApiResponse<List<TimelinePostCommentResult>>> {

    /**
     * A null response throws, unlike the like, report and comment observers, which ignore null.
     */
    override fun onChanged(response: RentetorApiResponse<List<TimelinePostCommentResult>>?) {
        when (response) {
            is RentetorApiSuccessResponse -> {
                repository.appExecutors.diskIO().execute {
                    // The handler receives a callback rather than the observer posting success
                    // itself, so success is signalled only when the handler calls it.
                    repository.handlePagedTimelinePostCommentsResponse(
                        response.data,
                        eventId
                    ) {
                        // This may run on a background thread, so postValue is used.
                        networkState.postValue(Resource.Success(Unit))
                    }
                }
            }
            is RentetorApiErrorResponse -> {
                // Direct assignment needs the main thread, which is where LiveData observers are
                // called.
                networkState.value = Resource.Failure(
                    Unit,
                    error = Resource.Error(response.apiError)
                )

            }
            is RentetorErrorResponse -> {
                networkState.value = Resource.Failure(
                    Unit,
                    error = Resource.Error(response.apiError)
                )
            }
            null -> throw IllegalStateException()
        }.exhaustive
    }
}
