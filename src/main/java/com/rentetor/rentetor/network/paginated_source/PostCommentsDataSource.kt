/*
 * Supplies the comments of one post to an Android Paging list, keyed by page number and requesting
 * 20 comments per call through getPagedPostCommentsSync. loadInitial fetches page 1 and hands the
 * paging library key 2 only when the page came back full; loadAfter does the same for each later
 * key. Loading, success and failure are posted to networkState for every load and to initialLoad
 * for the first one only. Failures are remembered as a retry closure that retryAllFailed runs on
 * retryExecutor, and Factory posts every source it creates.
 */
package com.rentetor.rentetor.network.paginated_source

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.network.RentetorService
import com.rentetor.rentetor.network.model.TimelinePostCommentResult
import java.util.concurrent.Executor

class PostCommentsDataSource(private val eventId: String, private val rentetorService: RentetorService, private val retryExecutor: Executor) : PageKeyedDataSource<Int, TimelinePostCommentResult>() {

    private var retry: (() -> Any)? = null

    val networkState = MutableLiveData<Resource<Unit>>()
    /**
     * Only loadInitial updates this, so it tracks the first page separately from later ones.
     */
    val initialLoad = MutableLiveData<Resource<Unit>>()

    fun retryAllFailed() {
        val prevRetry = retry
        retry = null
        prevRetry?.let {
            // The rerun goes to retryExecutor rather than the caller's thread, since the load
            // waits for the service call to return its response.
            retryExecutor.execute {
                it.invoke()
            }
        }
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, TimelinePostCommentResult>) {
        networkState.postValue(Resource.Loading(Unit))
        initialLoad.postValue(Resource.Loading(Unit))

        val response = rentetorService.getPagedPostCommentsSync(eventId, 1, 20)

        when (response) {
            is RentetorApiSuccessResponse -> {
                retry = null
                response.meta?.pagination

                // Page size and the full-page test share the number 20: 20 comments give key 2,
                // while 0 to 19 give null and end the list.
                val nextKey = if (response.data.size < 20) {
                    null
                } else {
                    2
                }

                networkState.postValue(Resource.Success(Unit))
                initialLoad.postValue(Resource.Success(Unit))
                // Null as the previous key, together with the empty loadBefore, means the list
                // only grows forward from page 1.
                callback.onResult(response.data, null, nextKey)
            }
            is RentetorApiErrorResponse -> {
                retry = {
                    loadInitial(params, callback)
                }

                networkState.postValue(Resource.Failure(Unit, Resource.Error(response.apiError)))
                initialLoad.postValue(Resource.Failure(Unit, Resource.Error(response.apiError)))
            }
            is RentetorErrorResponse -> {
                // Both error types are handled alike: store a rerun of this load and report
                // failure without calling back.
                retry = {
                    loadInitial(params, callback)
                }

                networkState.postValue(Resource.Failure(Unit, Resource.Error(response.apiError)))
                initialLoad.postValue(Resource.Failure(Unit, Resource.Error(response.apiError)))
            }
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, TimelinePostCommentResult>) {
        networkState.postValue(Resource.Loading(Unit))

        val response = rentetorService.getPagedPostCommentsSync(eventId, params.key, 20)

        when (response) {
            is RentetorApiSuccessResponse -> {
                retry = null
                response.meta?.pagination

                val nextKey = if (response.data.size < 20) {
                    null
                } else {
                    // Key 5 returning 20 comments leads to a request for page 6.
                    params.key + 1
                }

                networkState.postValue(Resource.Success(Unit))
                callback.onResult(response.data, nextKey)
            }
            is RentetorApiErrorResponse -> {
                retry = {
                    loadAfter(params, callback)
                }

                networkState.postValue(Resource.Failure(Unit, Resource.Error(response.apiError)))
            }
            is RentetorErrorResponse -> {
                retry = {
                    loadAfter(params, callback)
                }

                networkState.postValue(Resource.Failure(Unit, Resource.Error(response.apiError)))
            }
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, TimelinePostCommentResult>) {
        // Do nothing
    }

    class Factory(private val eventId: String, private val rentetorService: RentetorService, private val retryExecutor: Executor) : DataSource.Factory<Int, TimelinePostCommentResult>() {

        /**
         * Receives each source made by create, letting observers reach the latest one when the
         * paging library replaces an invalidated source.
         */
        val sourceLiveData = MutableLiveData<PostCommentsDataSource>()

        override fun create(): DataSource<Int, TimelinePostCommentResult> {
            val source = PostCommentsDataSource(eventId, rentetorService, retryExecutor)
            sourceLiveData.postValue(source)
            return source
        }
    }
}
