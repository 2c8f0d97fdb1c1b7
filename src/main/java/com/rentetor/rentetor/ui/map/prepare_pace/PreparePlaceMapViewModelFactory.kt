package com.rentetor.rentetor.ui.map.prepare_pace

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.rentetor.rentetor.data.PlacesRepository

/**
 * Builds the PreparePlaceMapViewModel for the place id a deep link names.
 */
class PreparePlaceMapViewModelFactory(
    private val placeId: Long,
    private val placesRepository: PlacesRepository
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        PreparePlaceMapViewModel(placeId, placesRepository) as T
}
