/*
 * Loads global timeline events from the network page by page as the paged list needs more data,
 * and passes each page to a caller-supplied handleResponse that stores it. Both fetch callbacks
 * run on retryExecutor through helper.runIfNotRunning and request the page in nextPageToLoad. A
 * successful page advances the counter and is forwarded with an override flag that is true only
 * for page 1. Errors post Failure and record the error on the helper callback without moving the
 * counter.
 */
package com.rentetor.rentetor.data.paginated_source

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList

import com.rentetor.rentetor.core.PagingRequestHelper
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.network.RentetorService
import com.rentetor.rentetor.network.model.TimelineEventResult

import java.util.concurrent.Executor

import timber.log.Timber

class TimelineEventsBoundaryCallback(
    private val rentetorService: RentetorService,
    private val handleResponse: (List<TimelineEventResult>, Boolean, () -> Unit) -> Unit,
    private val retryExecutor: Executor,
    private val networkPageSize: Int
) : PagedList.BoundaryCallback<TimelineEvent>() {

    /**
     * Starts at 1 and increases only on a successful response, so an error leaves the same page to
     * be fetched on the next attempt.
     */
    var nextPageToLoad = 1
    val helper = PagingRequestHelper(retryExecutor)
    /**
     * Updated with postValue from the executor thread: Loading when a fetch begins, then Success
     * or Failure.
     */
    val networkState: MutableLiveData<Resource<Unit>> = MutableLiveData()

    override fun onZeroItemsLoaded() {
        Timber.d("onZeroItemsLoaded")
        retryExecutor.execute {
            helper.runIfNotRunning(PagingRequestHelper.RequestType.INITIAL) {
                // Read before the request so the page == 1 check uses the page actually fetched,
                // not the bumped counter.
                val page = nextPageToLoad
                networkState.postValue(Resource.Loading(Unit))
                val response = rentetorService.getGlobalTimelineEventsSync(page)
                when (response) {
                    is RentetorApiSuccessResponse<*> -> {
                        // Incremented before the items reach handleResponse.
                        nextPageToLoad += 1
                        @Suppress("UNCHECKED_CAST")
                        val response = response.data as List<TimelineEventResult>
                        // Only a page 1 fetch passes overrideExisting = true; pages 2, 3 and later
                        // pass false.
                        insertItemsIntoDb(response, it, page == 1)
                    }
                    is RentetorApiErrorResponse -> {
                        // API error: sent to observers and recorded on the helper callback.
                        networkState.postValue(Resource.Failure(Unit, Resource.Error(response.apiError)))
                        it.recordFailure(Resource.Error(response.apiError))
                    }
                    is RentetorErrorResponse -> {
                        // Non-API failure, treated exactly like the API error above.
                        networkState.postValue(Resource.Failure(Unit, Resource.Error(response.apiError)))
                        it.recordFailure(Resource.Error(response.apiError))
                    }
                }.exhaustive
            }
        }
    }

    /**
     * Items before the front are never requested.
     */
    override fun onItemAtFrontLoaded(itemAtFront: TimelineEvent) {
    }

    /**
     * Triggered at the end of the loaded list; same steps as onZeroItemsLoaded under the AFTER
     * request type.
     */
    override fun onItemAtEndLoaded(itemAtEnd: TimelineEvent) {
        Timber.d("onItemAtEndLoaded")
        retryExecutor.execute {
            helper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER) {
                val page = nextPageToLoad
                networkState.postValue(Resource.Loading(Unit))
                val response = rentetorService.getGlobalTimelineEventsSync(page)
                when (response) {
                    is RentetorApiSuccessResponse<*> -> {
                        nextPageToLoad += 1
                        @Suppress("UNCHECKED_CAST")
                        val response = response.data as List<TimelineEventResult>
                        insertItemsIntoDb(response, it, page == 1)
                    }
                    is RentetorApiErrorResponse -> {
                        networkState.postValue(Resource.Failure(Unit, Resource.Error(response.apiError)))
                        it.recordFailure(Resource.Error(response.apiError))
                    }
                    is RentetorErrorResponse -> {
                        networkState.postValue(Resource.Failure(Unit, Resource.Error(response.apiError)))
                        it.recordFailure(Resource.Error(response.apiError))
                    }
                }.exhaustive
            }
        }
    }

    /**
     * Success is posted and recordSuccess called only when handleResponse runs the completion
     * lambda; if it never does, the state stays Loading.
     */
    private fun insertItemsIntoDb(
        response: List<TimelineEventResult>,
        requestCallback: PagingRequestHelper.Request.Callback,
        overrideExisting: Boolean
    ) {
        handleResponse(response, overrideExisting) {
            networkState.postValue(Resource.Success(Unit))
            requestCallback.recordSuccess()
        }
    }
}
