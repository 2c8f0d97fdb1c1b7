/*
 * Maps a place to a LiveData of its details resource from the places repository. Only the id of
 * the given place is forwarded.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import androidx.lifecycle.LiveData

import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.PlacesRepository
import com.rentetor.rentetor.domain.model.Place

internal class PlaceDetailsResultMapper(
    private val placesRepository: PlacesRepository
) : Function1<Place, LiveData<Resource<Place>>> {
    /**
     * withUser and FetchStrategy.NEVER are fixed here, so every call from this mapper asks for
     * details the same way.
     */
    override fun invoke(place: Place): LiveData<Resource<Place>> =
        placesRepository.loadPlaceDetailsSolo(
            placeId = place.id,
            withUser = true,
            fetchStrategy = FetchStrategy.NEVER
        )
}
