/*
 * Creates the photo slider adapter from the fragment's layout inflater and routes each tapped
 * photo's position to the view model's image-click handler.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.ui.place_details.photos_gallery.OnPhotoClickListener

internal class SlideImageAdapterFactory(
    private val fragment: PlaceDetailsFragment
) : Function0<PlaceDetailsSlideImageAdapter> {

    /**
     * Each call builds a new adapter and a new click listener.
     */
    override fun invoke(): PlaceDetailsSlideImageAdapter {
        return PlaceDetailsSlideImageAdapter(
            fragment.layoutInflater,
            object : OnPhotoClickListener {
                override fun onItemClick(itemPosition: Int) {
                    fragment.viewModel.imageClicked(itemPosition)
                }
            }
        )
    }
}
