/*
 * Loads the users who liked one event for the Paging library, in pages of 50 keyed by page number
 * starting at 1. loadInitial fetches page 1 and loadAfter each later page, posting Loading and
 * then Success or Failure to networkState, and for the first page to initialLoad as well. A failed
 * load saves itself in retry so that retryAllFailed can run it again on retryExecutor. Factory
 * builds a fresh source on each create and publishes it through sourceLiveData.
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
import com.rentetor.rentetor.network.model.TotalLikesResult
import java.util.concurrent.Executor

class EventLikesDataSource(
    private val eventId: String,
    private val rentetorService: RentetorService,
    private val retryExecutor: Executor
) : PageKeyedDataSource<Int, TotalLikesResult>() {

    val networkState = MutableLiveData<Resource<Unit>>()

    val initialLoad = MutableLiveData<Resource<Unit>>()

    /**
     * Holds the last failed load and is reset to null by any success, so only a failure that has
     * not yet been recovered can be retried.
     */
    private var retry: (() -> Any)? = null

    fun retryAllFailed() {
        // Clearing retry before running it means a second call made before the retry finishes does
        // nothing, and a retry that fails again stores a new lambda.
        val prevRetry = retry
        retry = null
        prevRetry?.let {
            retryExecutor.execute {
                it.invoke()
            }
        }
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, TotalLikesResult>
    ) {
        networkState.postValue(Resource.Loading(Unit))
        initialLoad.postValue(Resource.Loading(Unit))

        when (val result = rentetorService.getUsersThatLikedEventSync(eventId, 1, 50)) {
            is RentetorApiSuccessResponse -> {
                retry = null
                // A full page means more may follow: 50 items give key 2, while 37 items give null
                // and end paging. A total that is an exact multiple of 50 costs one extra request
                // that returns an empty page.
                var nextKey: Int? = 2
                if (result.data.size < 50) {
                    nextKey = null
                }
                networkState.postValue(Resource.Success(Unit))
                initialLoad.postValue(Resource.Success(Unit))
                // The previous key is null, so the Paging library never asks for pages before the
                // first one.
                callback.onResult(result.data, null, nextKey)
            }

            is RentetorApiErrorResponse -> {
                retry = { loadInitial(params, callback) }
                networkState.postValue(Resource.Failure(Unit, Resource.Error(result.apiError)))
                initialLoad.postValue(Resource.Failure(Unit, Resource.Error(result.apiError)))
            }

            is RentetorErrorResponse -> {
                retry = { loadInitial(params, callback) }
                networkState.postValue(Resource.Failure(Unit, Resource.Error(result.apiError)))
                initialLoad.postValue(Resource.Failure(Unit, Resource.Error(result.apiError)))
            }
        }
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, TotalLikesResult>
    ) {
        networkState.postValue(Resource.Loading(Unit))

        when (val result = rentetorService.getUsersThatLikedEventSync(eventId, params.key, 50)) {
            is RentetorApiSuccessResponse -> {
                retry = null
                // The first page's rule applies here too: if page 3 returns 50 items, page 4 is
                // requested next, and any shorter page ends paging.
                val newKey = if (result.data.size < 50) null else params.key + 1
                networkState.postValue(Resource.Success(Unit))
                callback.onResult(result.data, newKey)
            }

            is RentetorApiErrorResponse -> {
                // The lambda keeps the original params and callback, so a successful retry
                // delivers into the same pending page request.
                retry = { loadAfter(params, callback) }
                networkState.postValue(Resource.Failure(Unit, Resource.Error(result.apiError)))
            }

            is RentetorErrorResponse -> {
                retry = { loadAfter(params, callback) }
                networkState.postValue(Resource.Failure(Unit, Resource.Error(result.apiError)))
            }

        }
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, TotalLikesResult>
    ) {
    }

    class Factory(
        private val eventId: String,
        private val rentetorService: RentetorService,
        private val retryExecutor: Executor
    ) : DataSource.Factory<Int, TotalLikesResult>() {
        val sourceLiveData = MutableLiveData<EventLikesDataSource>()

        /**
         * Paging calls create again after each invalidation, and posting each new source lets
         * observers switch to its networkState and retryAllFailed.
         */
        override fun create(): DataSource<Int, TotalLikesResult> {
            val source = EventLikesDataSource(eventId, rentetorService, retryExecutor)
            sourceLiveData.postValue(source)

            return source
        }
    }
}
