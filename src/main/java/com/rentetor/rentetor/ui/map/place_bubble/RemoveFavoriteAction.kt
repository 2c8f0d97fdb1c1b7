/*
 * Starts removal of a favorite through the places repository. The status's id is passed as the
 * place id, and the repository's LiveData of the outcome is returned to the caller.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import androidx.lifecycle.LiveData

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.PlacesRepository
import com.rentetor.rentetor.domain.model.FavoritePlaceStatus

internal class RemoveFavoriteAction(
    private val placesRepository: PlacesRepository
) : Function1<FavoritePlaceStatus, LiveData<Resource<Unit>>> {
    override fun invoke(status: FavoritePlaceStatus): LiveData<Resource<Unit>> =
        placesRepository.removeFavorite(placeId = status.id)
}
