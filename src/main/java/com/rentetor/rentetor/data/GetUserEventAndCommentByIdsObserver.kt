/*
 * Handles the network response for a request that fetches an event together with one comment. A
 * success is handed to the repository's disk executor as a runnable, which later posts the
 * combined result into the shared mediator. Either error type is posted straight into the mediator
 * as a failure with no data. The runnable reads the repository, result and eventId fields back
 * through this observer.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.Observer
import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.network.model.GetEventAndCommentResponse

internal class GetUserEventAndCommentByIdsObserver(
    val repository: TimelineEventsRepository,
    val result: NonnullMediatorLiveData<Any>,
    val eventId: String
) : Observer<RentetorApiResponse<GetEventAndCommentResponse>> {
    /**
     * A null response, or any subtype not tested below, matches no branch, so nothing is posted
     * and the mediator keeps its previous value.
     */
    override fun onChanged(response: RentetorApiResponse<GetEventAndCommentResponse>?) {
        if (response is RentetorApiSuccessResponse) {
            // Save the event to the database
            repository.appExecutors.diskIO().execute(
                GetUserEventAndCommentByIdsRunnable(this, response)
            )
        } else if (response is RentetorApiErrorResponse) {
            // Setting value directly relies on LiveData calling onChanged on the main thread,
            // unlike the runnable, which must post.
            result.value = Resource.Failure(
                null,
                Resource.Error.from(response.apiError)
            )
        } else if (response is RentetorErrorResponse) {
            result.value = Resource.Failure(
                null,
                Resource.Error.from(response.apiError)
            )
        }
    }
}
