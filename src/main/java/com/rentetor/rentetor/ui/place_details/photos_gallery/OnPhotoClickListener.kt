/*
 * Declares the callback the photo grid uses to report a tapped position.
 */
package com.rentetor.rentetor.ui.place_details.photos_gallery

interface OnPhotoClickListener {
    fun onItemClick(itemPosition: Int)
}
