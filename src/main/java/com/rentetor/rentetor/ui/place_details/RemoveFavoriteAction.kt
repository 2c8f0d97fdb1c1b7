/*
 * Removes a favorite by id through the repository and returns the repository's LiveData unchanged
 * for the caller to observe.
 */
package com.rentetor.rentetor.ui.place_details

import androidx.lifecycle.LiveData

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.PlacesRepository

internal class RemoveFavoriteAction(
    private val placesRepository: PlacesRepository
) : (Long) -> LiveData<Resource<Unit>> {
    override fun invoke(placeId: Long): LiveData<Resource<Unit>> {
        return placesRepository.removeFavorite(placeId)
    }
}
