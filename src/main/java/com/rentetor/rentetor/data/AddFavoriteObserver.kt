/*
 * Reacts to an add-favorite network response. A success logs an analytics event and queues
 * AddFavoriteRunnable on the repository's disk executor; that runnable stores the place and the
 * favorite, then posts Success to result. Either error type puts a Failure into result at once.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.Observer
import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.network.model.FavoritePlaceResult

class AddFavoriteObserver (
    val repository: PlacesRepository,
    private val throwable: Throwable,
    val result: NonnullMediatorLiveData<Resource<Unit>>
) : Observer<RentetorApiResponse<FavoritePlaceResult>> {
    override fun onChanged(response: RentetorApiResponse<FavoritePlaceResult>) {
        when (response) {
            is RentetorApiSuccessResponse -> {
                repository.analyticsHelper.logAnalyticsEvents("Add_favorite", throwable, mapOf("PlaceName" to response.data.place.name,
                    "PlaceId" to response.data.place_id.toString() ))
                repository.appExecutors.diskIO().execute(AddFavoriteRunnable(this, response))
            }
            is RentetorApiErrorResponse -> {
                // The Failure carries no data, only the wrapped API error. The value is set
                // directly because LiveData calls onChanged on the main thread, while the runnable
                // runs off that thread and must use postValue.
                result.value = Resource.Failure(null, Resource.Error(response.apiError))
            }
            is RentetorErrorResponse -> {
                result.value = Resource.Failure(null, Resource.Error(response.apiError))
            }
        }
    }
}
