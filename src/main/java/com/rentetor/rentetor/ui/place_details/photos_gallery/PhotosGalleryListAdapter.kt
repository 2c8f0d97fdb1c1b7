/*
 * Binds a list of photo strings into a RecyclerView, one inflated item_photo_list row per entry.
 * Each row loads its string through GlideApp into iv_photo and reports taps to the supplied
 * OnPhotoClickListener as that row's position. When a row is recycled, onViewRecycled clears its
 * Glide request, so a reused ViewHolder neither shows nor keeps loading the previous image before
 * bind loads the next one.
 */
package com.rentetor.rentetor.ui.place_details.photos_gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rentetor.rentetor.R
import com.rentetor.rentetor.ui.timeline.GlideRecyclableViewHolder
import com.rentetor.rentetor.utils.GlideApp
import kotlinx.android.synthetic.main.item_photo_list.view.*

class PhotosGalleryListAdapter(
    private val inflater: LayoutInflater,
    private val photos: List<String>,
    private val photoClickListener: OnPhotoClickListener
) : RecyclerView.Adapter<PhotosGalleryListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.item_photo_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(photos[position], position, photoClickListener)
    }

    // Payloads are ignored, so a partial update does a full rebind: the image is reloaded and the
    // click listener is reset.
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        onBindViewHolder(holder, position)
    }

    // Clears the image through GlideRecyclableViewHolder after the framework hook has run.
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.recycleImages()
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView),
        GlideRecyclableViewHolder {

        fun bind(photo: String, position: Int, photoClickListener: OnPhotoClickListener) {
            GlideApp.with(itemView.iv_photo)
                .load(photo)
                .into(itemView.iv_photo)

            itemView.iv_photo.setOnClickListener {
                // Reports the position captured when the row was bound, not one looked up at click
                // time.
                photoClickListener.onItemClick(position)
            }
        }

        override fun recycleImages() {
            GlideApp.with(itemView.iv_photo).clear(itemView.iv_photo)
        }
    }
}
