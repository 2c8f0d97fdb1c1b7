package com.rentetor.rentetor.data

import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.mapper.FavoritePlaceNetworkEntityMapper
import com.rentetor.rentetor.data.mapper.IncompletePlaceNetworkEntityMapper
import com.rentetor.rentetor.network.model.FavoritePlaceResult

/**
 * Runs on the disk executor. The response must be a RentetorApiSuccessResponse, or the cast below
 * throws ClassCastException.
 */
class AddFavoriteRunnable(
    private val observer: AddFavoriteObserver,
    private val response: RentetorApiResponse<FavoritePlaceResult>
): Runnable {
    override fun run() {
        //Execute write to disk function
        observer.repository.placesDao.insertPlace(IncompletePlaceNetworkEntityMapper.mapFromNetwork((response as RentetorApiSuccessResponse<FavoritePlaceResult>).data.place))
        observer.repository.favoritePlacesDao.insert(FavoritePlaceNetworkEntityMapper.mapFromNetwork(response.data))
        // postValue, not value, because this runs off the main thread; observers see Success only
        // after both inserts.
        observer.result.postValue(Resource.Success(Unit))
    }

}
