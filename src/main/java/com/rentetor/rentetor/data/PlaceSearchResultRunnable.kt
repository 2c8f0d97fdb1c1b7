/*
 * Handles a search result that is a single establishment. It stores the place, then on the main
 * thread watches that place's stored row and sets it, paired with the prediction's place id, as a
 * successful PlaceSearchResult on the result LiveData.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.data.mapper.IncompletePlaceNetworkEntityMapper
import com.rentetor.rentetor.data.mapper.PlaceDomainQueryMapper
import com.rentetor.rentetor.domain.model.PlaceSearchResult
import com.rentetor.rentetor.domain.model.RentetorAutocompletePrediction
import com.rentetor.rentetor.extensions.addSourceOnce
import com.rentetor.rentetor.network.model.PlaceSearchResultNetwork
import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData

class PlaceSearchResultRunnable(
        private val repository: PlacesRepository,
        private val result: NonnullMediatorLiveData<Resource<PlaceSearchResult>>,
        private val rentetorAutocompletePrediction: RentetorAutocompletePrediction,
        private val response: RentetorApiResponse<PlaceSearchResultNetwork>)
    : Runnable {

    override fun run() {
        // The response must be a success whose data is an Establishment; any other response makes
        // these casts throw. The insert runs on whatever thread executes this Runnable.
        repository.placesDao.insertPlace(
                IncompletePlaceNetworkEntityMapper.mapFromNetwork(
                        ((response as RentetorApiSuccessResponse<PlaceSearchResultNetwork>)
                                .data as PlaceSearchResultNetwork.Establishment).place))
        // Adding a source to a MediatorLiveData and setting its value must happen on the main
        // thread.
        repository.appExecutors.mainThread().execute {
            // The earlier cast smart-casts response, so its data is read here without casting it
            // again.
            result.addSourceOnce(repository.placesDao.getPlaceDetails(
                    (response
                            .data as PlaceSearchResultNetwork.Establishment).place.id)) {
                PlaceSearchResult.Establishment(PlaceDomainQueryMapper.mapToDomain(it!!),
                        rentetorAutocompletePrediction.placeId).let { Resource.Success(it) }.let(result::setValue)
            }
        }
    }
}
