/*
 * Builds a PhotosGalleryPagerViewModel from a starting page and a page count.
 */
package com.rentetor.rentetor.ui.place_details.photos_gallery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PhotosGalleryPagerViewModelFactory(
    private val initialPage: Int,
    private val totalPages: Int
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored; asking for any class other than PhotosGalleryPagerViewModel makes the
     * unchecked cast fail at the caller.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return PhotosGalleryPagerViewModel(initialPage, totalPages) as T
    }
}
