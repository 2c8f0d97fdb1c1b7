/*
 * Pages the users who favorited one place into an Android Paging list, asking the service for 20
 * per page by page number from 1. The paging library calls loadInitial once, then loadAfter with
 * each key it is handed back, until a short page yields a null key. Both loads post their progress
 * to networkState, and the first load also posts to initialLoad. A failed load keeps a closure in
 * retry instead of calling back, and retryAllFailed reruns it on retryExecutor.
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
import com.rentetor.rentetor.network.model.UserResult
import java.util.concurrent.Executor

class PlaceFavoritesDataSource(private val placeId: Long, private val rentetorService: RentetorService, private val retryExecutor: Executor) : PageKeyedDataSource<Int, UserResult>() {

    /**
     * Last failed load, capturing its params and callback; any successful load sets it back to
     * null.
     */
    private var retry: (() -> Any)? = null

    val networkState = MutableLiveData<Resource<Unit>>()
    val initialLoad = MutableLiveData<Resource<Unit>>()

    fun retryAllFailed() {
        val prevRetry = retry
        // Cleared before the rerun, so each stored failure is retried once; a rerun that fails
        // again stores a new closure itself.
        retry = null
        prevRetry?.let {
            retryExecutor.execute {
                it.invoke()
            }
        }
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, UserResult>) {
        networkState.postValue(Resource.Loading(Unit))
        initialLoad.postValue(Resource.Loading(Unit))

        val response = rentetorService.placeFavoritedCommunitySync(placeId, 1, 20)

        when (response) {
            is RentetorApiSuccessResponse -> {
                retry = null

                // A full page of 20 means more may follow, so page 2 is asked for next; 13 items
                // mean the end, and null stops further loadAfter calls.
                val nextKey = if (response.data.size < 20) {
                    null
                } else {
                    2
                }

                networkState.postValue(Resource.Success(Unit))
                initialLoad.postValue(Resource.Success(Unit))
                callback.onResult(response.data, null, nextKey)
            }
            is RentetorApiErrorResponse -> {
                // The callback is left uncalled, so the list waits for retryAllFailed to rerun
                // this exact load.
                retry = {
                    loadInitial(params, callback)
                }

                networkState.postValue(Resource.Failure(Unit, Resource.Error(response.apiError)))
                initialLoad.postValue(Resource.Failure(Unit, Resource.Error(response.apiError)))
            }
            is RentetorErrorResponse -> {
                retry = {
                    loadInitial(params, callback)
                }

                networkState.postValue(Resource.Failure(Unit, Resource.Error(response.apiError)))
                initialLoad.postValue(Resource.Failure(Unit, Resource.Error(response.apiError)))
            }
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, UserResult>) {
        networkState.postValue(Resource.Loading(Unit))

        val response = rentetorService.placeFavoritedCommunitySync(placeId, params.key, 20)

        when (response) {
            is RentetorApiSuccessResponse -> {
                retry = null

                val nextKey = if (response.data.size < 20) {
                    null
                } else {
                    // With a key of 3, a full page gives 4 and a short page gives null.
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

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, UserResult>) {
        // Do nothing
    }

    class Factory(private val placeId: Long, private val rentetorService: RentetorService, private val retryExecutor: Executor) : DataSource.Factory<Int, UserResult>() {

        val sourceLiveData = MutableLiveData<PlaceFavoritesDataSource>()

        override fun create(): DataSource<Int, UserResult> {
            val source = PlaceFavoritesDataSource(placeId, rentetorService, retryExecutor)
            // Each new source is posted here, so observers can switch to the current source's
            // networkState and retryAllFailed.
            sourceLiveData.postValue(source)
            return source
        }
    }
}
