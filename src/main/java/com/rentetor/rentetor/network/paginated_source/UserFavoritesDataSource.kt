/*
 * Loads a user's favorite places page by page into an androidx paging list, calling the service
 * synchronously and reporting progress through LiveData. loadInitial always requests page 1 and
 * updates both networkState and initialLoad, while loadAfter requests the page held in its key and
 * updates only networkState. Every failed load stores a closure that repeats the same call, and
 * retryAllFailed runs it once on the executor. The nested Factory builds a new source on each
 * create and posts it, so observers can reach the current source's state and retry.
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
import com.rentetor.rentetor.network.model.PlaceOrderingResult
import com.rentetor.rentetor.network.model.PlacePrimaryTypeResult
import java.util.concurrent.Executor

class UserFavoritesDataSource(
	private val userId: Long,
	private val searchQuery: String?,
	private val type: PlacePrimaryTypeResult?,
	private val order: PlaceOrderingResult,
	private val currentLocation: LatLng? = null,
	private val rentetorService: RentetorService,
	private val retryExecutor: Executor,
) : PageKeyedDataSource<Int, IncompletePlaceResult>() {
	val networkState = MutableLiveData<Resource<Unit>>()

	val initialLoad = MutableLiveData<Resource<Unit>>()

	/**
	 * Holds the call to repeat after the latest failure. Any success clears it, so retryAllFailed
	 * does nothing once a load has succeeded.
	 */
	private var retry: (() -> Any)? = null

	fun retryAllFailed() {
		// Clearing before running means a second retryAllFailed call cannot queue the same load
		// twice. If the repeated load fails again, it stores a fresh closure.
		val prevRetry = retry
		retry = null
		prevRetry?.let {
			retryExecutor.execute {
				it.invoke()
			}
		}
	}

	override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, IncompletePlaceResult>) {
		networkState.postValue(Resource.Loading(Unit))
		// A location is sent only for closest ordering. Alphabetic and chronological orders query
		// without one.
		val location = when (order) {
			PlaceOrderingResult.ALPHABETIC -> null
			PlaceOrderingResult.CLOSEST -> currentLocation
			PlaceOrderingResult.CHRONOLOGICALLY -> null
		}
		when (val response = rentetorService.getPagedUserFavoritesSync(userId, searchQuery, type, location, params.key)) {
			is RentetorApiSuccessResponse -> {
				retry = null
				networkState.postValue(Resource.Success(Unit))
				// The next key is the current key plus one, unless pagination is missing or the
				// server reports the last page. For example, key 3 with current_page 3 of
				// total_pages 5 gives 4, while 5 of 5 gives null and ends paging.
				val nextPage = response.meta?.pagination.let {
					if (it != null && it.current_page != it.total_pages) {
						params.key + 1
					} else {
						null
					}
				}
				callback.onResult(
					response.data.map { favoritePlace ->
						favoritePlace.place
					},
					nextPage
				)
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

	override fun loadBefore(
		params: LoadParams<Int>,
		callback: LoadCallback<Int, IncompletePlaceResult>,
	) {
		// Paging only moves forward from page 1, so no page ever precedes the first.
		return
	}

	override fun loadInitial(
		params: LoadInitialParams<Int>,
		callback: LoadInitialCallback<Int, IncompletePlaceResult>,
	) {
		networkState.postValue(Resource.Loading(Unit))
		initialLoad.postValue(Resource.Loading(Unit))
		val location = when (order) {
			PlaceOrderingResult.ALPHABETIC -> null
			PlaceOrderingResult.CLOSEST -> currentLocation
			PlaceOrderingResult.CHRONOLOGICALLY -> null
		}
		when (val response = rentetorService.getPagedUserFavoritesSync(userId, searchQuery, type, location, 1)) {
			is RentetorApiSuccessResponse -> {
				retry = null
				// After page 1 the next key is 2, unless the first page is also the last one.
				val nextPage = response.meta?.pagination.let {
					if (it != null && it.current_page != it.total_pages) {
						2
					} else {
						null
					}
				}
				networkState.postValue(Resource.Success(Unit))
				initialLoad.postValue(Resource.Success(Unit))
				// Position 0 together with the server's total count lets the list size itself for
				// every item up front. Unlike the next-page check above, this uses !!, so it
				// throws when meta is absent.
				callback.onResult(
					response.data.map { favoritePlace ->
						favoritePlace.place
					},
					0, response.meta!!.pagination.total,
					null,
					nextPage
				)
			}
			is RentetorApiErrorResponse -> {
				// Retrying repeats the whole initial load with the same callback, so both LiveData
				// fields pass through Loading again.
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

	class Factory(
		private val userId: Long,
		private val searchQuery: String?,
		private val type: PlacePrimaryTypeResult?,
		private val order: PlaceOrderingResult,
		private val currentLocation: LatLng? = null,
		private val rentetorService: RentetorService,
		private val retryExecutor: Executor,
	) : DataSource.Factory<Int, IncompletePlaceResult>() {
		/**
		 * Each newly created source is posted here. When the paging library replaces an
		 * invalidated source, observers can switch to the new one's networkState, initialLoad and
		 * retryAllFailed.
		 */
		val sourceLiveData = MutableLiveData<UserFavoritesDataSource>()
		override fun create(): DataSource<Int, IncompletePlaceResult> {
			val source = UserFavoritesDataSource(
				userId,
				searchQuery,
				type,
				order,
				currentLocation,
				rentetorService,
				retryExecutor
			)
			sourceLiveData.postValue(source)
			return source
		}
	}
}
