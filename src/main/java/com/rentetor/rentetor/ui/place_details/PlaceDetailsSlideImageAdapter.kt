/*
 * Pages through photo URLs in a ViewPager. Each page inflates one ImageView, loads its URL with
 * Glide, and reports taps to the OnPhotoClickListener by page index.
 */
package com.rentetor.rentetor.ui.place_details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.rentetor.rentetor.R
import com.rentetor.rentetor.ui.place_details.photos_gallery.OnPhotoClickListener
import com.rentetor.rentetor.utils.GlideApp

class PlaceDetailsSlideImageAdapter(
    private val inflater: LayoutInflater,
    private val photoClickListener: OnPhotoClickListener
) : PagerAdapter() {
    private var photosUrl: List<String> = emptyList()

    fun submitList(list: List<String>) {
        photosUrl = list
        notifyDataSetChanged()
    }

    /**
     * The ImageView itself is the page key. isViewFromObject matches it by identity, and
     * destroyItem casts it back to clear and remove it.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): ImageView {
        val view = inflater.inflate(R.layout.item_slide_image, container, false) as ImageView
        container.addView(view)
        GlideApp.with(view).load(photosUrl[position]).into(view)
        // The listener captures this page's position, so it reports the index into photosUrl.
        view.setOnClickListener { photoClickListener.onItemClick(position) }
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        GlideApp.with(obj as ImageView).clear(obj)
        container.removeView(obj)
    }

    override fun getCount() = photosUrl.size

    override fun isViewFromObject(view: View, obj: Any) = view === obj
}
