/*
 * Pages through the friends of one user's friends for the Paging library, optionally filtered by
 * query, keyed by page number from 1. Each response holds entries whose user_friend field becomes
 * the list item, and its pagination metadata decides whether another page exists. Loads post
 * Loading and then Success or Failure to networkState, and the first page also to initialLoad. A
 * failure saves itself in retry for retryAllFailed to rerun on retryExecutor, and Factory creates
 * a new source on each create call and exposes it through sourceLiveData.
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

class FriendsOfFriendDataSource(
    private val userId: Long,
    private val query: String?,
    private val rentetorService: RentetorService,
    private val retryExecutor: Executor
) : PageKeyedDataSource<Int, UserResult>() {

    val networkState = MutableLiveData<Resource<Unit>>()

    val initialLoad = MutableLiveData<Resource<Unit>>()

    private var retry: (() -> Any)? = null

    fun retryAllFailed() {
        // Taking retry and clearing it first makes each saved failure run at most once per call.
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
        callback: LoadInitialCallback<Int, UserResult>
    ) {
        networkState.postValue(Resource.Loading(Unit))
        initialLoad.postValue(Resource.Loading(Unit))

        when (val result = rentetorService.getPagedFriendsOfFriend(userId, query, 1)) {
            is RentetorApiSuccessResponse -> {
                retry = null
                var nextKey: Int? = 2

                // Reaching the last page ends paging: current_page 1 of total_pages 1 gives null,
                // while 1 of 4 gives key 2.
                if (result.meta?.pagination?.current_page == result.meta?.pagination?.total_pages) {
                    nextKey = null
                }

                networkState.postValue(Resource.Success(Unit))
                initialLoad.postValue(Resource.Success(Unit))

                // Passing position 0 and the pagination total gives the Paging library the full
                // list size up front, so it can hold placeholders for rows not yet loaded.
                callback.onResult(result.data.map {
                    it.user_friend
                }, 0, result.meta!!.pagination.total, null, nextKey)
            }

            is RentetorApiErrorResponse -> {
                // Retry reruns with the same params and callback, so the list still receives its
                // first page when the retry succeeds.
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

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, UserResult>) {
        networkState.postValue(Resource.Loading(Unit))

        when (val result = rentetorService.getPagedFriendsOfFriend(userId, query, params.key)) {
            is RentetorApiSuccessResponse -> {
                retry = null
                var newKey: Int? = null

                // current_page 2 of total_pages 5 gives key 3; on the last page newKey stays null
                // and no further load is requested.
                if (result.meta?.pagination?.current_page != result.meta?.pagination?.total_pages) newKey =
                    params.key + 1

                networkState.postValue(Resource.Success(Unit))

                callback.onResult(result.data.map {
                    it.user_friend
                }, newKey)
            }

            is RentetorApiErrorResponse -> {
                retry = { loadAfter(params, callback) }
                networkState.postValue(Resource.Failure(Unit, Resource.Error(result.apiError)))
            }

            is RentetorErrorResponse -> {
                retry = { loadAfter(params, callback) }
                networkState.postValue(Resource.Failure(Unit, Resource.Error(result.apiError)))
            }

        }
    }

    /**
     * This is not reached for earlier pages, because loadInitial passes a null previous key.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, UserResult>) {
    }

    class Factory(
        private val userId: Long,
        private val query: String?,
        private val rentetorService: RentetorService,
        private val retryExecutor: Executor
    ) : DataSource.Factory<Int, UserResult>() {
        val sourceLiveData = MutableLiveData<FriendsOfFriendDataSource>()

        /**
         * Paging calls create again after each invalidation, and posting the new source keeps
         * sourceLiveData pointing at the source whose state and retry are in use.
         */
        override fun create(): DataSource<Int, UserResult> {
            val source = FriendsOfFriendDataSource(userId, query, rentetorService, retryExecutor)
            sourceLiveData.postValue(source)

            return source
        }
    }
}
