/*
 * Loads one event's timeline post comments from the network page by page, as a paging boundary
 * callback for a list that is already backed by local storage. When the list is empty or its last
 * item is shown, the work is handed to retryExecutor and then wrapped by helper under a request
 * type. It then calls fetchAndHandleResponse, which makes a blocking service call and passes the
 * results to the injected handleResponse. Only when handleResponse reports it is done does the
 * page counter advance and networkState become Success. The counter and networkState are shared by
 * both load paths.
 */
package com.rentetor.rentetor.data.paginated_source

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.rentetor.rentetor.core.PagingRequestHelper
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.domain.model.TimelinePostComment
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.network.RentetorService
import com.rentetor.rentetor.network.model.TimelinePostCommentResult
import java.util.concurrent.Executor

class TimelinePostCommentsBoundaryCallback(
    private val rentetorService: RentetorService,
    private val handleResponse: (response: List<TimelinePostCommentResult>, overrideValue: String?,
                                 onInsertFinished: () -> Unit) -> Unit,
    private val retryExecutor: Executor,
    private val networkPageSize: Int,
    private val eventId: String
) : PagedList.BoundaryCallback<TimelinePostComment>() {
    /**
     * Is 1 before any page is stored and is raised only in the completion of insertItemsIntoDb, so
     * a failed request asks for the same page again.
     */
    var nextPageToLoad = 1
    val helper = PagingRequestHelper(retryExecutor)
    /**
     * Starts as Loading before any request runs; it is set with postValue because updates come
     * from the executor thread.
     */
    val networkState = MutableLiveData<Resource<Unit>>(Resource.Loading(null))

    override fun onZeroItemsLoaded() {
        Log.d(
            "NearbyPlacesBoundary",
            "@ $this onZeroItemsLoaded"
        )
        retryExecutor.execute {
            // Runs under request type INITIAL, so helper can tell this load apart from the AFTER
            // load below.
            helper.runIfNotRunning(PagingRequestHelper.RequestType.INITIAL) {
                networkState.postValue(Resource.Loading(null))
                // Uses the shared counter rather than a fixed 1, so an empty list after earlier
                // pages asks for the next unloaded page.
                fetchAndHandleResponse(nextPageToLoad, it)
            }
        }
    }

    override fun onItemAtEndLoaded(itemAtEnd: TimelinePostComment) {
        Log.d(
            "NearbyPlacesBoundary",
            "@ $this onItemAtEndLoaded: $itemAtEnd"
        )
        retryExecutor.execute {
            helper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER) {
                networkState.postValue(Resource.Loading(null))
                fetchAndHandleResponse(nextPageToLoad, it)
            }
        }
    }

    override fun onItemAtFrontLoaded(itemAtFront: TimelinePostComment) {
        // ignored, since we only ever append to what's in the DB
    }

    internal fun fetchAndHandleResponse(page: Int, callback: PagingRequestHelper.Request.Callback) {
        // A blocking call that runs on the retryExecutor thread. On success, whether to replace
        // existing data depends on nextPageToLoad, not on page. For example, counter 1 passes
        // eventId as the override value, and counter 2 passes null.
        when (val response = rentetorService.getPagedPostCommentsSync(eventId, page, networkPageSize)) {
            is RentetorApiSuccessResponse -> insertItemsIntoDb(
                response.data,
                callback,
                nextPageToLoad == 1
            )
            is RentetorApiErrorResponse -> {
                // Posts the failure before recording it with the same error, so observers see
                // Failure and the counter stays on this page.
                networkState.postValue(Resource.Failure(null, error = Resource.Error(response.apiError)))
                callback.recordFailure(Resource.Error(response.apiError))
            }

            is RentetorErrorResponse -> {
                networkState.postValue(Resource.Failure(null, error = Resource.Error(response.apiError)))
                callback.recordFailure(Resource.Error(response.apiError))
            }
        }.exhaustive
    }

    private fun insertItemsIntoDb(
        response: List<TimelinePostCommentResult>,
        requestCallback: PagingRequestHelper.Request.Callback,
        overrideExisting: Boolean
    ) {
        // The trailing lambda is onInsertFinished. In it, Success is posted, then the page is
        // advanced, and only then is the request reported as done.
        handleResponse(response, if (overrideExisting) eventId else null) {
            networkState.postValue(Resource.Success(Unit))
            nextPageToLoad++
            requestCallback.recordSuccess()
        }
    }
}
