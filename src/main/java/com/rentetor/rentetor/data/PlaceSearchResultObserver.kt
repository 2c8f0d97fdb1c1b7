/*
 * Turns the response for a chosen autocomplete prediction into a PlaceSearchResult. A success
 * carrying an Establishment logs an analytics event with the query and the place. It then hands
 * the response, the prediction and the result LiveData to a PlaceSearchResultRunnable on the disk
 * IO executor, so no value is set here in that case. A success carrying a Location is published at
 * once, combining the prediction's texts and place id with the position and types from the
 * network. Either error type publishes Resource.Failure with the API error.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.Observer
import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.domain.model.PlaceSearchResult
import com.rentetor.rentetor.domain.model.RentetorAutocompletePrediction
import com.rentetor.rentetor.network.model.PlaceSearchResultNetwork

internal class PlaceSearchResultObserver<T : Any>(
    private val repository: PlacesRepository,
    private val throwable: Throwable,
    private val searchQuery: String,
    private val result: NonnullMediatorLiveData<Resource<PlaceSearchResult>>,
    private val prediction: RentetorAutocompletePrediction
) :
    Observer<RentetorApiResponse<PlaceSearchResultNetwork>> {
    override fun onChanged(response: RentetorApiResponse<PlaceSearchResultNetwork>) {
        if (response is RentetorApiSuccessResponse) {
            val data = response.data
            // Any other PlaceSearchResultNetwork subtype matches neither branch and sets nothing
            // on result.
            if (data is PlaceSearchResultNetwork.Establishment) {
                repository.analyticsHelper.logAnalyticsEvents("Search_place_map_click_event",
                    throwable,
                    mapOf(
                        "SearchQuery" to searchQuery,
                        "PlaceName" to data.place.name,
                        "PlaceId" to data.place.id.toString()
                    )
                )
                // The runnable is handed result, so any value for the establishment case has to
                // come from it, posted from the disk IO thread.
                repository.appExecutors.diskIO().execute(
                    PlaceSearchResultRunnable(
                        repository,
                        result,
                        prediction,
                        response
                    )
                )
            } else if (data is PlaceSearchResultNetwork.Location) {
                // The name and address come from the prediction's primary and secondary text, not
                // from the server response.
                result.value = Resource.Success(
                    PlaceSearchResult.Location(
                        name = prediction.primaryText,
                        address = prediction.secondaryText,
                        position = data.position,
                        types = data.types,
                        placeGoogleId = prediction.placeId

                    )
                )
            }
        } else if (response is RentetorApiErrorResponse) {
            result.value = Resource.Failure(null, Resource.Error(response.apiError))
        } else if (response is RentetorErrorResponse) {
            result.value = Resource.Failure(null, Resource.Error(response.apiError))
        }
    }

}
