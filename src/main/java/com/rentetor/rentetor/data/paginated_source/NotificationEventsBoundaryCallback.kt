/*
 * Fetches notification events from the network one page at a time when the paged list runs out of
 * local data, then hands each page to the caller's handleResponse function, which stores it.
 * onZeroItemsLoaded and onItemAtEndLoaded both run on retryExecutor. Each passes a request type
 * and a block to helper.runIfNotRunning and asks for the page held in nextPageToLoad. A successful
 * page advances that counter and is passed on with an override flag that is true only for page 1.
 * A failure posts a Failure state and records the error on the helper callback, leaving the
 * counter unchanged.
 */
package com.rentetor.rentetor.data.paginated_source

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList

import com.rentetor.rentetor.core.PagingRequestHelper
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.domain.model.NotificationEvent
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.network.RentetorService
import com.rentetor.rentetor.network.model.NotificationEventResult

import java.util.concurrent.Executor

import timber.log.Timber

class NotificationEventsBoundaryCallback(
    private val rentetorService: RentetorService,
    private val handleResponse: (List<NotificationEventResult>, Boolean, () -> Unit) -> Unit,
    private val retryExecutor: Executor,
    private val networkPageSize: Int
) : PagedList.BoundaryCallback<NotificationEvent>() {

    /**
     * Page number sent with the next request; it starts at 1 and grows by one only after a
     * successful response, so a failed page is requested again on the next attempt.
     */
    var nextPageToLoad = 1
    /**
     * Built on the same executor as the fetches; the callback it hands to each block (it) is where
     * recordSuccess and recordFailure are reported.
     */
    val helper = PagingRequestHelper(retryExecutor)
    /**
     * Observers see Loading when a fetch starts, then Success or Failure; postValue is needed
     * because updates come from the executor thread, and LiveData may deliver only the latest of
     * several quick posts.
     */
    val networkState: MutableLiveData<Resource<Unit>> = MutableLiveData()

    override fun onZeroItemsLoaded() {
        Timber.d("onZeroItemsLoaded")
        retryExecutor.execute {
            helper.runIfNotRunning(PagingRequestHelper.RequestType.INITIAL) {
                // Captured before the counter is bumped, so the override flag below reflects the
                // page actually requested.
                val page = nextPageToLoad
                networkState.postValue(Resource.Loading(Unit))
                val response = rentetorService.getPagedNotificationEventsSync(page)
                when (response) {
                    is RentetorApiSuccessResponse<*> -> {
                        // Advanced as soon as the response arrives, before handleResponse stores
                        // the items.
                        nextPageToLoad += 1
                        @Suppress("UNCHECKED_CAST")
                        val response = response.data as List<NotificationEventResult>
                        // For example, the first fetch asks for page 1 and passes true; later
                        // fetches for pages 2 or 3 pass false.
                        insertItemsIntoDb(response, it, page == 1)
                    }
                    is RentetorApiErrorResponse -> {
                        // API error: reported both to observers and to the helper, with
                        // nextPageToLoad untouched.
                        networkState.postValue(Resource.Failure(Unit, Resource.Error(response.apiError)))
                        it.recordFailure(Resource.Error(response.apiError))
                    }
                    is RentetorErrorResponse -> {
                        // Other error shape, handled the same way as the API error above.
                        networkState.postValue(Resource.Failure(Unit, Resource.Error(response.apiError)))
                        it.recordFailure(Resource.Error(response.apiError))
                    }
                }.exhaustive
            }
        }
    }

    /**
     * Nothing is loaded ahead of the first item; only appending at the end fetches data.
     */
    override fun onItemAtFrontLoaded(itemAtFront: NotificationEvent) {
    }

    /**
     * Same flow as onZeroItemsLoaded, but run under the AFTER request type when the list reaches
     * its last loaded item.
     */
    override fun onItemAtEndLoaded(itemAtEnd: NotificationEvent) {
        Timber.d("onItemAtEndLoaded")
        retryExecutor.execute {
            helper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER) {
                val page = nextPageToLoad
                networkState.postValue(Resource.Loading(Unit))
                val response = rentetorService.getPagedNotificationEventsSync(page)
                when (response) {
                    is RentetorApiSuccessResponse<*> -> {
                        nextPageToLoad += 1
                        @Suppress("UNCHECKED_CAST")
                        val response = response.data as List<NotificationEventResult>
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
     * The completion lambda lets success be posted and recorded only once handleResponse invokes
     * it; until then networkState stays Loading and the request is not marked successful.
     */
    private fun insertItemsIntoDb(
        response: List<NotificationEventResult>,
        requestCallback: PagingRequestHelper.Request.Callback,
        overrideExisting: Boolean
    ) {
        handleResponse(response, overrideExisting) {
            networkState.postValue(Resource.Success(Unit))
            requestCallback.recordSuccess()
        }
    }
}
