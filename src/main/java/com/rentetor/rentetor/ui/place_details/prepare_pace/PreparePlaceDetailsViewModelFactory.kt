package com.rentetor.rentetor.ui.place_details.prepare_pace

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.rentetor.rentetor.data.PlacesRepository

/**
 * Builds the PreparePlaceDetailsViewModel for the place id a deep link names.
 */
class PreparePlaceDetailsViewModelFactory(
    private val placeId: Long,
    private val placesRepository: PlacesRepository
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        PreparePlaceDetailsViewModel(placeId, placesRepository) as T
}
