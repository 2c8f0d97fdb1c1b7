/*
 * Loads a user's followers for the Paging library one page at a time from RentetorService,
 * starting at page 1 and only appending later pages. Each load calls the service synchronously and
 * reports its state through LiveData: networkState covers every request, while initialLoad covers
 * only the first page. When a load fails, a closure that repeats it with the same params and
 * callback is stored, so retryAllFailed can run it again on retryExecutor. Factory builds a new
 * source on every create() and posts it to sourceLiveData, so observers can always reach the
 * current source's state and retry.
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

/*
    By keeping a reference to the paging source in the factory, we can call our own functions on it
 */

class UserFollowersDataSource(
    private val userId: Long,
    private val query: String?,
    private val rentetorService: RentetorService,
    private val retryExecutor: Executor) : PageKeyedDataSource<Int, UserResult>() {

    // keep a function reference for the retry event
    private var retry: (() -> Any?)? = null

    // handle the network state of our request
    val networkState = MutableLiveData<Resource<Unit>>()

    // state of the initial load only
    val initialLoad = MutableLiveData<Resource<Unit>>()

    /**
     * Holds the same constructor arguments as the source, so every source it creates queries the
     * same user and filter.
     */
    class Factory(
        private val userId: Long,
        private val query: String?,
        private val rentetorService: RentetorService,
        private val retryExecutor: Executor
    ) : DataSource.Factory<Int, UserResult>() {

        // We store our own DataSource in a LiveData to be able to listen to our own UI events
        val sourceLiveData = MutableLiveData<UserFollowersDataSource>()

        override fun create(): DataSource<Int, UserResult> {
            // Paging calls create() again after each invalidation, so each call must return a new
            // instance rather than reuse an old one.
            val source = UserFollowersDataSource(
                userId,
                query,
                rentetorService,
                retryExecutor)
            // postValue is used because create() may run off the main thread; observers of
            // sourceLiveData then switch to the newest source.
            sourceLiveData.postValue(source)
            return source
        }
    }

    /**
     * The stored closure is read and cleared before it runs, so a repeated call cannot run the
     * same retry twice. If the retried load fails again, that load stores a new closure.
     */
    fun retryAllFailed() {
        val prevRetry = retry
        retry = null
        prevRetry?.let {
            // The load methods block on network calls, so the retry runs on retryExecutor instead
            // of on the caller's thread.
            retryExecutor.execute {
                it.invoke()
            }
        }
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, UserResult>
    ) {
        // Both LiveData are set to loading because this is the first request of the list.
        networkState.postValue(Resource.Loading(Unit))
        initialLoad.postValue(Resource.Loading(Unit))


        // The API numbers pages from 1.
        val initialPageIndex = 1

        when (val response = rentetorService.getPagedUserFollowersSync(userId, query, initialPageIndex)) {
            is RentetorApiSuccessResponse -> {
                retry = null

                val meta = response.meta
                val pagination = meta?.pagination
                // Example: current_page 1 and total_pages 3 give nextPage 2, while current_page 1
                // and total_pages 1 give null, which ends paging. A missing pagination makes both
                // sides null, so they compare equal and nextPage is null.
                val nextPage = if (pagination?.current_page != pagination?.total_pages) {
                    initialPageIndex + 1
                } else {
                    null
                }


                val data = response.data
                // This is the list position of the first item, not a page number. Position 0
                // together with the total count lets Paging size the list.
                val initialKey = 0
                // A null previous key tells Paging there is nothing before page 1.
                val previousPage = null

                // Success is posted before the callback hands the data to Paging.
                networkState.postValue(Resource.Success(Unit))
                initialLoad.postValue(Resource.Success(Unit))

                // The total count comes from the pagination block, so placeholders can cover every
                // follower before later pages arrive.
                callback.onResult(data, initialKey, response.meta!!.pagination!!.total, previousPage, nextPage)

            }

            is RentetorApiErrorResponse -> {
                // Captures the same params and callback, so a retry delivers its result to the
                // original request.
                retry = {
                    loadInitial(params, callback)
                }
                networkState.postValue(
                    Resource.Failure(
                        Unit,
                        Resource.Error(response.apiError)
                    )
                )

                initialLoad.postValue(
                    Resource.Failure(
                        Unit,
                        Resource.Error(response.apiError)
                    )
                )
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

    /**
     * params.key is the nextPage value produced by the previous load.
     */
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, UserResult>) {
        // Set network value to loading.
        networkState.postValue(Resource.Loading(Unit))

        // Get the page from the params list.
        val page = params.key

        // Trigger the network request.
        when (val response = rentetorService.getPagedUserFollowersSync(userId, query, page)) {
            is RentetorApiSuccessResponse -> {
                retry = null

                val meta = response.meta
                val pagination = meta?.pagination
                // Example: key 2 with current_page 2 and total_pages 3 gives 3. On the last page
                // the two values match, so nextPage is null.
                val nextPage = if (pagination?.current_page != pagination?.total_pages) {
                    params.key + 1
                } else {
                    null
                }

                networkState.postValue(Resource.Success(Unit))

                // A null nextPage stops further loadAfter calls.
                callback.onResult(response.data, nextPage)
            }

            is RentetorApiErrorResponse -> {
                retry = {
                    loadAfter(params, callback)
                }
                networkState.postValue(
                    Resource.Failure(
                        Unit,
                        Resource.Error(response.apiError)
                    )
                )
            }

            is RentetorErrorResponse -> {
                retry = {
                    loadAfter(params, callback)
                }
                networkState.postValue(
                    Resource.Failure(
                        Unit,
                        Resource.Error(response.apiError)
                    )
                )
            }
        }
    }

    /**
     * Because loadInitial passes a null previous key, this method has nothing to load.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, UserResult>
    ) {
        // ignored, since we only ever append to our initial load
    }
}
