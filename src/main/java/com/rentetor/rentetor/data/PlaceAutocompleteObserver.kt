/*
 * Maps a place autocomplete network response into a domain result for a LiveData the caller owns.
 * Each emission is checked by response type. A success converts every prediction through the
 * domain mapper and publishes Resource.Success, and either error type publishes Resource.Failure
 * carrying the API error.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.Observer
import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.data.mapper.RentetorAutocompletePredictionDomainNetworkMapper
import com.rentetor.rentetor.domain.model.RentetorAutocompletePrediction
import com.rentetor.rentetor.network.model.RentetorAutocompletePredictionResponse

internal class PlaceAutocompleteObserver<T : Any>(private val result: NonnullMediatorLiveData<Resource<List<RentetorAutocompletePrediction>>>) :
    Observer<RentetorApiResponse<List<RentetorAutocompletePredictionResponse>>> {
    /**
     * LiveData calls this on the main thread, so result.value can be set directly. A response of
     * any other type leaves result unchanged.
     */
    override fun onChanged(response: RentetorApiResponse<List<RentetorAutocompletePredictionResponse>>) {
        if (response is RentetorApiSuccessResponse) {
            // An empty prediction list gives Success with an empty list, not a failure.
            val data = response.data.map { predictionResponse ->
                predictionResponse.run(
                    RentetorAutocompletePredictionDomainNetworkMapper::mapToDomain
                )
            }
            result.value = Resource.Success(data)
        } else if (response is RentetorApiErrorResponse) {
            result.value = Resource.Failure(null, Resource.Error(response.apiError))
        } else if (response is RentetorErrorResponse) {
            result.value = Resource.Failure(null, Resource.Error(response.apiError))
        }
    }

}
