/*
 * Builds a PhotosGalleryListViewModel over a fixed list of photo strings.
 */
package com.rentetor.rentetor.ui.place_details.photos_gallery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PhotosGalleryListViewModelFactory(
    private val photos: List<String>
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored and the result cast unchecked, so only PhotosGalleryListViewModel may
     * be requested here.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return PhotosGalleryListViewModel(photos) as T
    }
}
