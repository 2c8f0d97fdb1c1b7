/*
 * Handles the server's answer to removing a favorite and brings the local database in line with
 * it. On success it logs an analytics event. It then does four things on the disk IO executor:
 * removes the favorite row, stores the returned place again, deletes that place's comments, and
 * removes the related timeline event for this user. Only after that does it post Resource.Success.
 * Either error type sets Resource.Failure with the API error at once, and the database is left
 * untouched.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.Observer
import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.data.mapper.IncompletePlaceNetworkEntityMapper
import com.rentetor.rentetor.network.model.RemoveFavoriteResponse

internal class RemoveFavoriteObserver<T : Any>(
    private val repository: PlacesRepository,
    private val throwable: Throwable,
    private val favoriteId: Long,
    private val ourOwnUserId: Long,
    private val result: NonnullMediatorLiveData<Resource<Unit>>
) :
    Observer<RentetorApiResponse<RemoveFavoriteResponse>> {
    override fun onChanged(response: RentetorApiResponse<RemoveFavoriteResponse>) {
        if (response is RentetorApiSuccessResponse) {
            repository.analyticsHelper.logAnalyticsEvents(
                "Remove_favorite",
                throwable,
                mapOf(
                    "PlaceName" to response.data.place.name,
                    "PlaceId" to response.data.place_id.toString()
                )
            )
            // This block runs off the main thread, so success is reported with postValue. It is
            // posted only after all four writes have run, so observers see success once the local
            // data is already updated.
            repository.appExecutors.diskIO().execute {
                repository.favoritePlacesDao.removeFavorite(favoriteId = favoriteId)

                repository.placesDao.insertPlace(IncompletePlaceNetworkEntityMapper.mapFromNetwork(response.data.place))

                repository.placesDao.deleteCommentByPlaceId(response.data.place_id)

                repository.timelineEventsDao.removeFavoriteAndRemoveTimelineEvent(
                    ourOwnUserId,
                    response.data.place_id
                )
                result.postValue(Resource.Success(Unit))
            }
        } else if (response is RentetorApiErrorResponse) {
            result.value = Resource.Failure(null, Resource.Error(response.apiError))
        } else if (response is RentetorErrorResponse) {
            result.value = Resource.Failure(null, Resource.Error(response.apiError))
        }
    }

}
