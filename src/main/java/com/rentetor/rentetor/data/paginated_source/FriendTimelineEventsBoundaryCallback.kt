/*
 * Loads a user's timeline events page by page from the network whenever the paged list runs out of
 * items, passes each page to a caller-supplied handler, and reports request state through
 * networkState. Both boundary events hop onto retryExecutor and go through helper, tagged INITIAL
 * or AFTER, before fetchAndHandleResponse asks getPagedTimelineEvents for nextPageToLoad. A
 * success hands the items to handleResponse, and only its completion callback posts Success,
 * advances the counter and records success. An error posts Failure and records it, leaving the
 * counter as it was, so a later attempt asks for the same page again.
 */
package com.rentetor.rentetor.data.paginated_source

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList

import com.rentetor.rentetor.core.PagingRequestHelper
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.network.model.TimelineEventResult

import java.util.concurrent.Executor

import timber.log.Timber

class FriendTimelineEventsBoundaryCallback<T : Any>(
    private val userId: Long,
    private val getPagedTimelineEvents: (userId: Long, page: Int, size: Int?) -> RentetorApiResponse<List<TimelineEventResult>>,
    private val handleResponse: (response: List<TimelineEventResult>, replaceAllByUserId: Long?, doAfter: () -> Unit) -> Unit,
    private val retryExecutor: Executor,
    private val networkPageSize: Int
) :
    PagedList.BoundaryCallback<T>() {
    // keep a local page counter when fetching pages
    var nextPageToLoad: Int = 1
    /**
     * Built on the same retryExecutor that the boundary callbacks post their work to.
     */
    val helper = PagingRequestHelper(retryExecutor)
    /**
     * Starts with no value; it carries Unit because only the Loading, Success or Failure state
     * matters to observers.
     */
    val networkState = MutableLiveData<Resource<Unit>>()

    override fun onZeroItemsLoaded() {
        retryExecutor.execute {
            Timber.d("onZeroItemsLoaded")
            // The closure receives the request callback as it, which must later get exactly one
            // recordSuccess or recordFailure.
            helper.runIfNotRunning(PagingRequestHelper.RequestType.INITIAL) {
                networkState.postValue(Resource.Loading(Unit))

                // Reads the counter at request time; it only moves forward once a page has been
                // handled.
                val page = nextPageToLoad
                fetchAndHandleResponse(page, it)
            }
        }
    }

    override fun onItemAtEndLoaded(itemAtEnd: T) {
        retryExecutor.execute {
            Timber.d("onItemAtEndLoaded")
            helper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER) {
                networkState.postValue(Resource.Loading(Unit))

                val page = nextPageToLoad
                fetchAndHandleResponse(page, it)
            }
        }
    }

    override fun onItemAtFrontLoaded(itemAtFront: T) {
        // do nothing
    }

    internal fun fetchAndHandleResponse(
        page: Int,
        callback: PagingRequestHelper.Request.Callback
    ) {
        val response = getPagedTimelineEvents(userId, page, null)

        // A success on the first page (nextPageToLoad == 1) asks the handler to override existing
        // data; later pages are added.
        when (response) {
            is RentetorApiSuccessResponse -> insertItemsIntoDb(
                response.data,
                callback,
                nextPageToLoad == 1
            )
            is RentetorApiErrorResponse -> {
                // Both error shapes are treated alike, so observers and the helper see the same
                // apiError.
                networkState.postValue(Resource.Failure(Unit, Resource.Error(response.apiError)))
                callback.recordFailure(Resource.Error(response.apiError))
            }
            is RentetorErrorResponse -> {
                networkState.postValue(Resource.Failure(Unit, Resource.Error(response.apiError)))
                callback.recordFailure(Resource.Error(response.apiError))
            }
        }.exhaustive
    }

    private fun insertItemsIntoDb(
        response: List<TimelineEventResult>,
        requestCallback: PagingRequestHelper.Request.Callback,
        overrideExisting: Boolean
    ) {
        // For the first page handleResponse gets userId as replaceAllByUserId, for example 42; for
        // page 2 onward it gets null.
        handleResponse(
            response,
            if (overrideExisting) userId else null
        ) {
            // Runs only when the handler calls doAfter, so the counter goes from 1 to 2 only after
            // page 1 has been handled.
            networkState.postValue(Resource.Success(Unit))
            nextPageToLoad++
            requestCallback.recordSuccess()
        }
    }
}
