/*
 * Creates MapSearchViewModel instances from the debounce and repository given to the factory.
 */
package com.rentetor.rentetor.views

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.rentetor.rentetor.core.Debounce
import com.rentetor.rentetor.data.PlacesRepository

class MapSearchViewModelFactory(
    private val debounce: Debounce<String?>,
    private val placesRepository: PlacesRepository
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Returns a MapSearchViewModel whatever modelClass is requested, through an unchecked cast.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return MapSearchViewModel(debounce, placesRepository) as T
    }
}
