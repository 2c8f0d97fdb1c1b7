/*
 * Loads chat messages for one room from the network when the local paged list runs out, then
 * passes them to a caller-supplied handler to be stored. The paging library calls
 * `onZeroItemsLoaded` for an empty list and `onItemAtEndLoaded` when the last item is reached.
 * Both paths run through `PagingRequestHelper`, which skips a request type that is already
 * running. Both also share `nextPageToLoad`, which advances only on a successful response.
 * `networkState` reports `Loading`, then `Failure`, or `Success` once the handler signals
 * completion.
 */
package com.rentetor.rentetor.data.paginated_source

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList

import com.rentetor.rentetor.core.AppExecutors
import com.rentetor.rentetor.core.PagingRequestHelper
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.domain.model.ChatMessage
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.network.RentetorService
import com.rentetor.rentetor.network.model.ChatMessageResult

import timber.log.Timber

class ChatMessagesBoundaryCallback(
    private val chatRoomId: Long,
    private val rentetorService: RentetorService,
    private val handleResponse: (List<ChatMessageResult>, () -> Unit) -> Unit,
    private val appExecutors: AppExecutors,
    private val networkPageSize: Int
) : PagedList.BoundaryCallback<ChatMessage>() {

    /**
     * Starts at 1. A failed response leaves it unchanged, so the next attempt asks for the same
     * page.
     */
    var nextPageToLoad: Int = 1

    val helper = PagingRequestHelper(appExecutors.mainThread())
    /**
     * Always set with `postValue`, which may be called from any thread.
     */
    val networkState = MutableLiveData<Resource<Unit>>()

    override fun onZeroItemsLoaded() {
        Timber.d("onZeroItemsLoaded")
        helper.runIfNotRunning(PagingRequestHelper.RequestType.INITIAL) { callback ->
            networkState.postValue(Resource.Loading(Unit))
            // The initial load passes `networkPageSize` explicitly.
            val response = rentetorService.getChatMessagesSync(chatRoomId, nextPageToLoad, networkPageSize)
            Timber.d("onZeroItemsLoaded $response")
            when (response) {
                is RentetorApiSuccessResponse -> {
                    nextPageToLoad++
                    val list = response.data.map {
                        it.message
                    }
                    insertItemsIntoDb(list, callback)
                }
                is RentetorApiErrorResponse -> {
                    // Observers see the error through `networkState`. `recordFailure` tells the
                    // helper this `INITIAL` request has ended.
                    networkState.postValue(Resource.Failure(Unit, Resource.Error(response.apiError)))
                    callback.recordFailure(Resource.Error(response.apiError))
                }
                is RentetorErrorResponse -> {
                    networkState.postValue(Resource.Failure(Unit, Resource.Error(response.apiError)))
                    callback.recordFailure(Resource.Error(response.apiError))
                }
                // A null response has no sensible mapping and throws inside the helper's request
                // body.
                null -> throw IllegalStateException()
            }.exhaustive
        }
    }

    override fun onItemAtEndLoaded(itemAtEnd: ChatMessage) {
        Timber.d("onItemAtEndLoaded")
        helper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER) { callback ->
            networkState.postValue(Resource.Loading(Unit))
            // No page size is passed here, so the size comes from the default parameter of
            // `getChatMessagesSync` rather than `networkPageSize`.
            val response = rentetorService.getChatMessagesSync(chatRoomId, nextPageToLoad)
            Timber.d("onItemAtEndLoaded $response")
            when (response) {
                is RentetorApiSuccessResponse -> {
                    nextPageToLoad++
                    val list = response.data.map {
                        it.message
                    }
                    insertItemsIntoDb(list, callback)
                }
                is RentetorApiErrorResponse -> {
                    networkState.postValue(Resource.Failure(Unit, Resource.Error(response.apiError)))
                    callback.recordFailure(Resource.Error(response.apiError))
                }
                is RentetorErrorResponse -> {
                    networkState.postValue(Resource.Failure(Unit, Resource.Error(response.apiError)))
                    callback.recordFailure(Resource.Error(response.apiError))
                }
                null -> throw IllegalStateException()
            }.exhaustive
        }
    }

    override fun onItemAtFrontLoaded(itemAtFront: ChatMessage) {
        // ignored
    }

    /**
     * The handler receives the results plus a completion lambda. `Success` and `recordSuccess`
     * happen only when the handler invokes that lambda. If it never does, the request stays marked
     * as running in the helper.
     */
    private fun insertItemsIntoDb(
        response: List<ChatMessageResult>,
        requestCallback: PagingRequestHelper.Request.Callback
    ) {
        handleResponse(response) {
            networkState.postValue(Resource.Success(Unit))
            requestCallback.recordSuccess()
        }
    }
}
