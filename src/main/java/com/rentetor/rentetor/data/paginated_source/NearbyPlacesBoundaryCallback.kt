/*
 * Pages through places near a fixed location from RentetorService as the list needs more items,
 * hands each page to a caller-supplied handler, and reports progress through networkState. The
 * location, radius, primary type, filters and page size are fixed when the object is built, and
 * only the page number changes between requests. Both boundary events hop onto retryExecutor, go
 * through helper as INITIAL or AFTER, and then fetchAndHandleResponse calls nearbyPlacesPagedSync
 * for nextPageToLoad. A success goes to handleResponse, whose completion callback posts Success,
 * advances the counter and records success. An error posts Failure with a null payload and records
 * it, leaving the counter unchanged, so the same page is asked for again next time.
 */
package com.rentetor.rentetor.data.paginated_source

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList

import com.google.android.gms.maps.model.LatLng
import com.rentetor.rentetor.core.PagingRequestHelper
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.network.RentetorService
import com.rentetor.rentetor.network.model.IncompletePlaceResult
import com.rentetor.rentetor.network.model.MapFiltersRequest
import com.rentetor.rentetor.network.model.PlacePrimaryTypeResult

import java.util.concurrent.Executor

class NearbyPlacesBoundaryCallback(
    private val rentetorService: RentetorService,
    private val handleResponse: (response: List<IncompletePlaceResult>?, doAfter: () -> Unit) -> Unit,
    private val retryExecutor: Executor,
    private val networkPageSize: Int,
    private val latLng: LatLng,
    private val radius: Double,
    private val primaryType: PlacePrimaryTypeResult,
    private val filters: MapFiltersRequest
) :
    PagedList.BoundaryCallback<Place>() {
    // keep a local page counter when fetching pages
    private var nextPageToLoad: Int = 1
    /**
     * Shares retryExecutor with the boundary callbacks that post work to it.
     */
    val helper = PagingRequestHelper(retryExecutor)
    /**
     * Unlike a plain status flag it starts as Loading(null), so observers get a state before any
     * request runs.
     */
    val networkState = MutableLiveData<Resource<Boolean?>>(Resource.Loading(null)) // true when the first page came back empty

    /**
     * The log call runs on the calling thread, while the fetch itself runs on retryExecutor.
     */
    override fun onZeroItemsLoaded() {
        Log.d("NearbyPlacesBoundary", "@ $this onZeroItemsLoaded")
        retryExecutor.execute {
            helper.runIfNotRunning(PagingRequestHelper.RequestType.INITIAL) {
                networkState.postValue(Resource.Loading(null))

                // The counter is read when the request starts and only moves once a page has been
                // handled.
                val page = nextPageToLoad
                fetchAndHandleResponse(page, it)
            }
        }
    }

    override fun onItemAtEndLoaded(itemAtEnd: Place) {
        Log.d("NearbyPlacesBoundary", "@ $this onItemAtEndLoaded: $itemAtEnd")
        retryExecutor.execute {
            helper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER) {
                networkState.postValue(Resource.Loading(null))

                val page = nextPageToLoad
                fetchAndHandleResponse(page, it)
            }
        }
    }

    /**
     * Only forward paging is done, so reaching the front starts no request.
     */
    override fun onItemAtFrontLoaded(itemAtFront: Place) {
        // do nothing
    }

    internal fun fetchAndHandleResponse(
        page: Int,
        callback: PagingRequestHelper.Request.Callback
    ) {
        // The call is synchronous, so it blocks the retryExecutor thread until the response
        // arrives.
        val response =
            rentetorService.nearbyPlacesPagedSync(
                page,
                networkPageSize,
                latLng,
                radius,
                primaryType,
                filters
            )
        Log.d("NearbyPlacesBoundary", "@ $this fetchAndHandleResponse: $response")
        when (response) {
            is RentetorApiSuccessResponse -> {
                insertItemsIntoDb(response.data, callback)
            }
            is RentetorApiErrorResponse -> {
                // Failure carries null as its data, so the empty-first-page flag is not set on
                // errors.
                networkState.postValue(Resource.Failure(null, Resource.Error(response.apiError)))
                callback.recordFailure(Resource.Error(response.apiError))
            }
            is RentetorErrorResponse -> {
                networkState.postValue(Resource.Failure(null, Resource.Error(response.apiError)))
                callback.recordFailure(Resource.Error(response.apiError))
            }
        }.exhaustive
    }

    private fun insertItemsIntoDb(
        response: List<IncompletePlaceResult>?,
        requestCallback: PagingRequestHelper.Request.Callback
    ) {
        // The response may be null and is passed on as is; the handler decides what to store.
        handleResponse(response) {
            // The flag is true only for an empty or null first page: page 1 with no items gives
            // true, page 1 with 5 items gives false, and an empty page 3 gives false because
            // nextPageToLoad is 3.
            networkState.postValue(Resource.Success(response.isNullOrEmpty() && nextPageToLoad == 1))
            // The counter moves only after the handler calls doAfter, so the next end-of-list
            // request asks for the following page.
            nextPageToLoad++
            requestCallback.recordSuccess()
        }
    }
}
