/*
 * Shows a timeline event's photos as a list of image URL strings. ListAdapter diffs submitted
 * lists with DIFF_CALLBACK, and onCreateViewHolder inflates one slide layout. Each ViewHolder
 * loads its URL with Glide and reports taps through experiencePhotoClicked, passing the slide's
 * position and the adapter's timelineEvent. The adapter is bound to one event, so every slide
 * reports that same event.
 */
package com.rentetor.rentetor.ui.timeline

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.extensions.convertDpToPx
import com.rentetor.rentetor.utils.GlideApp
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_slide_image_experiences.*

class TimelineEventItemSlideImageAdapter(
    private val experiencePhotoClicked: (currentItemPosition: Int, event: TimelineEvent) -> Unit,
    private val timelineEvent: TimelineEvent
) : ListAdapter<String, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_slide_image_experiences, parent, false)
        )
    }

    // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder as ViewHolder).bind(getItem(position), position, experiencePhotoClicked, timelineEvent)

    class ViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun bind(
            postPhoto: String,
            currentItemPosition: Int,
            experiencePhotoClicked: (currentItemPosition: Int, event: TimelineEvent) -> Unit,
            timelineEvent: TimelineEvent
        ) {
            // CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped
            // image. The 4dp radius is truncated to whole pixels: at a density of 2.625, 4dp is
            // 10.5px and is passed as 10.
            GlideApp.with(image_slider).load(postPhoto)
                .transforms(
                    CenterCrop(),
                    RoundedCorners(image_slider.context.convertDpToPx(4f).toInt())
                )
                .into(image_slider)

            // Each bind replaces the listener from the previous binding, so a reused holder
            // reports its current position and event.
            image_slider.setOnClickListener {
                experiencePhotoClicked(currentItemPosition, timelineEvent)
            }
        }
    }

    companion object {
        /**
         * A URL string serves as both the item's identity and its content, so a changed URL counts
         * as a different item and equal URLs count as the same item.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String) =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean =
                oldItem == newItem
        }
    }
}
