/*
 * Builds a PlacePickerViewModel from the given selection mode, debounce and repository, whatever
 * class is requested.
 */
package com.rentetor.rentetor.ui.place_picker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.rentetor.rentetor.core.Debounce
import com.rentetor.rentetor.data.PlacesRepository

class PlacePickerViewModelFactory(
    private val isMultipleSelectionEnabled: Boolean,
    private val debounce: Debounce<String?>,
    private val placesRepository: PlacesRepository
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The unchecked cast holds only when PlacePickerViewModel is what modelClass asks for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T = PlacePickerViewModel(
        isMultipleSelectionEnabled, debounce, placesRepository
    ) as T
}
