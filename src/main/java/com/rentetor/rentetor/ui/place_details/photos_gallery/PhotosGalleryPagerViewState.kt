/*
 * Immutable pager position: zero-based current page plus page count.
 */
package com.rentetor.rentetor.ui.place_details.photos_gallery

data class PhotosGalleryPagerViewState(
    val currentPage: Int,
    val totalPages: Int
)
