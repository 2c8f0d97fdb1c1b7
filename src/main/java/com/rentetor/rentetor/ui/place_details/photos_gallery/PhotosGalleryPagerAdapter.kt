/*
 * Serves one full-size photo per ViewPager page, loaded from its URL with Glide. instantiateItem
 * inflates an ImageView, attaches it to the container and starts the load; destroyItem clears that
 * load before detaching the view. The page view itself is the key object, which isViewFromObject
 * relies on.
 */
package com.rentetor.rentetor.ui.place_details.photos_gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.rentetor.rentetor.R
import com.rentetor.rentetor.utils.GlideApp

class PhotosGalleryPagerAdapter(
        private val inflater: LayoutInflater,
        private var photosUrl: List<String>
) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        // The cast throws ClassCastException unless the layout's root is an ImageView.
        val itemView = inflater.inflate(R.layout.item_page_image, container, false) as ImageView
        container.addView(itemView)

        GlideApp.with(itemView)
                .load(photosUrl[position])
                .into(itemView)

        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val view = obj as View
        // Clearing cancels any pending load for this view before it is removed, so a late result
        // is not delivered to a detached page.
        GlideApp.with(view).clear(view)
        container.removeView(view)
    }

    override fun getCount(): Int = photosUrl.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

}
