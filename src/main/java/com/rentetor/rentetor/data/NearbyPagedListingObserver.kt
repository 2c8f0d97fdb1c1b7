/*
 * Turns each success signal into a newly built paged list of nearby places and publishes it on the
 * shared result LiveData as a NearbyPagedListing, together with the boundary callback's network
 * state and a retry action.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.paging.DataSource
import androidx.paging.PagedList

import com.airbnb.epoxy.EpoxyAsyncUtil
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.data.paginated_source.NearbyPlacesBoundaryCallback
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.extensions.toExecutor
import com.rentetor.rentetor.utils.LivePagedListBuilderUtils

class NearbyPagedListingObserver<T>(private val repository: PlacesRepository,
                                    private val pagedListConfig: PagedList.Config,
                                    private val boundaryCallback: NearbyPlacesBoundaryCallback,
                                    private val sourceFactory: DataSource.Factory<Int, Place>,
                                    private val result: MediatorLiveData<PlacesRepository.NearbyPagedListing>)
    : Observer<ResultKt.Success<Unit>> {

    /**
     * The success payload is Unit and unused; every emission rebuilds the paged LiveData from the
     * same source factory and boundary callback.
     */
    override fun onChanged(success: ResultKt.Success<Unit>) {
        // There is no initial key. Pages load on Epoxy's async background handler and boundary
        // fetches use the network executor.
        val liveData = LivePagedListBuilderUtils.build(null, pagedListConfig,
                boundaryCallback, sourceFactory,
                EpoxyAsyncUtil.getAsyncBackgroundHandler().toExecutor(),
                repository.appExecutors.networkIO())
        // The retry lambda reads boundaryCallback.helper each time it is called and forwards to
        // its retryAllFailed().
        result.value = PlacesRepository.NearbyPagedListing(repository.cachedNearby, liveData,
                boundaryCallback.networkState, { boundaryCallback.helper.retryAllFailed() })
    }
}
