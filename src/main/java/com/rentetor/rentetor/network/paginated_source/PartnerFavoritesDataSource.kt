/*
 * Loads a user's partner favorite places page by page for the Android Paging library, fetching
 * each page synchronously from the service and passing on only the place inside each favorite.
 * loadInitial always asks for page 1, and loadAfter asks for whatever key the previous page
 * returned. Both report progress through networkState, while initialLoad tracks only the first
 * page. A failed load saves a closure that repeats the same request, and retryAllFailed runs it on
 * the executor. The nested Factory builds a new source on every create and publishes it, so
 * observers can read that source's state and call its retry.
 */
package com.rentetor.rentetor.network.paginated_source

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import com.google.android.gms.maps.model.LatLng
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.network.RentetorService
import com.rentetor.rentetor.network.model.IncompletePlaceResult
import com.rentetor.rentetor.network.model.PartnerFavoritePlaceResult
import com.rentetor.rentetor.network.model.PlaceOrderingResult
import com.rentetor.rentetor.network.model.PlacePrimaryTypeResult
import java.util.concurrent.Executor

class PartnerFavoritesDataSource(
        private val userId: Long,
        private val searchQuery: String?,
        private val type: PlacePrimaryTypeResult?,
        private val order: PlaceOrderingResult,
        private val currentLocation: LatLng? = null,
        private val rentetorService: RentetorService,
        private val retryExecutor: Executor
):
        PageKeyedDataSource<Int, IncompletePlaceResult>() {
    /**
     * Holds the most recent failed load together with its original params and callback. Any
     * successful load clears it, so only the latest failure can be retried.
     */
    private var retry: (() -> Any)? = null

    val networkState = MutableLiveData<Resource<Unit>>()
    val initialLoad = MutableLiveData<Resource<Unit>>()

    @Suppress("unused")
    fun retryAllFailed() {
        // Reads and clears retry before running it, so a second call while that retry is pending
        // does nothing. If the retried load fails again, it stores a fresh closure itself.
        val prevRetry = retry
        retry = null
        prevRetry?.let {
            retryExecutor.execute {
                it.invoke()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, IncompletePlaceResult>) {
        // postValue is used because the paging library calls these loads off the main thread.
        networkState.postValue(Resource.Loading(Unit))
        initialLoad.postValue(Resource.Loading(Unit))

        // Only CLOSEST ordering sends a location, and it is null if currentLocation was never
        // given. ALPHABETIC and CHRONOLOGICALLY always send null.
        val orderLatLng = when(order) {
            PlaceOrderingResult.ALPHABETIC, PlaceOrderingResult.CHRONOLOGICALLY -> null
            PlaceOrderingResult.CLOSEST -> currentLocation
        }

        val response = rentetorService.getPagedPartnerFavoritesSync(
                userId = userId,
                searchQuery = searchQuery,
                placePrimaryType = type,
                latLng = orderLatLng,
                page = 1
                          )

        when(response) {
            is RentetorApiSuccessResponse<*> -> {
                retry = null
                val response = response as RentetorApiSuccessResponse<List<PartnerFavoritePlaceResult>>
                val pagination = response.meta?.pagination
                // With total_pages 3 and current_page 1 the next key is 2. With total_pages 1 it
                // is null, which ends paging. Missing pagination metadata also ends paging.
                val nextKey =
                        if (pagination == null || pagination.current_page == pagination.total_pages)
                            null
                        else 2
                networkState.postValue(Resource.Success(Unit))
                initialLoad.postValue(Resource.Success(Unit))

                // Position 0 and the server's overall total let the paged list size itself for
                // every item. The previous key is null because nothing comes before page 1.
                callback.onResult(
                        response.data.map { it.place },
                        0,
                        response.meta!!.pagination.total,
                        null,
                        nextKey
                                 )
            }

            is RentetorApiErrorResponse<*> -> {
                // The callback is not invoked on failure, so the list waits until this stored
                // closure reruns the same request and succeeds.
                retry = { loadInitial(params, callback) }
                networkState.postValue(Resource.Failure(Unit, Resource.Error(response.apiError)))
                initialLoad.postValue(Resource.Failure(Unit, Resource.Error(response.apiError)))
            }

            is RentetorErrorResponse -> {
                // Errors that are not API responses are handled the same way as API errors: a
                // retry is stored and both LiveData values report failure.
                retry = { loadInitial(params, callback) }
                networkState.postValue(Resource.Failure(Unit, Resource.Error(response.apiError)))
                initialLoad.postValue(Resource.Failure(Unit, Resource.Error(response.apiError)))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, IncompletePlaceResult>) {
        networkState.postValue(Resource.Loading(Unit))

        val orderLatLng = when(order) {
            PlaceOrderingResult.ALPHABETIC, PlaceOrderingResult.CHRONOLOGICALLY -> null
            PlaceOrderingResult.CLOSEST -> currentLocation
        }

        val response = rentetorService.getPagedPartnerFavoritesSync(
                userId = userId,
                searchQuery = searchQuery,
                placePrimaryType = type,
                latLng = orderLatLng,
                page = params.key
                                                                  )

        when(response) {
            is RentetorApiSuccessResponse<*> -> {
                retry = null
                val response = response as RentetorApiSuccessResponse<List<PartnerFavoritePlaceResult>>
                val pagination = response.meta?.pagination
                // Key 2 with total_pages 3 gives 3. Key 3 gives null, after which loadAfter is no
                // longer called.
                val nextKey = if (pagination == null || pagination.current_page == pagination.total_pages) null
                else params.key + 1

                networkState.postValue(Resource.Success(Unit))
                callback.onResult(
                        response.data.map { it.place },
                        nextKey
                                 )
            }

            is RentetorApiErrorResponse<*> -> {
                // Retries with the same key, so a failed page is requested again rather than
                // skipped.
                retry = { loadAfter(params, callback) }
                networkState.postValue(Resource.Failure(Unit, Resource.Error(response.apiError)))
            }

            is RentetorErrorResponse -> {
                retry = { loadAfter(params, callback) }
                networkState.postValue(Resource.Failure(Unit, Resource.Error(response.apiError)))
            }
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, IncompletePlaceResult>) {
        // Nothing, since we don't go backwards in data.
    }

    class Factory(
            private val userId: Long,
            private val searchQuery: String?,
            private val type: PlacePrimaryTypeResult?,
            private val order: PlaceOrderingResult,
            private val currentLocation: LatLng? = null,
            private val rentetorService: RentetorService,
            private val retryExecutor: Executor
                 ): DataSource.Factory<Int, IncompletePlaceResult>() {

        /**
         * Observers use this to reach the source created most recently, for its networkState,
         * initialLoad and retryAllFailed.
         */
        val sourceLiveData = MutableLiveData<PartnerFavoritesDataSource>()

        override fun create(): DataSource<Int, IncompletePlaceResult> {
            val source = PartnerFavoritesDataSource(
                    userId = userId,
                    searchQuery = searchQuery,
                    type = type,
                    order = order,
                    currentLocation = currentLocation,
                    rentetorService = rentetorService,
                    retryExecutor = retryExecutor
                                                   )
            // Posted rather than set, because create may run off the main thread. Each
            // invalidation produces a new source, and the posted value replaces the old one.
            sourceLiveData.postValue(source)
            return source
        }
    }

}
