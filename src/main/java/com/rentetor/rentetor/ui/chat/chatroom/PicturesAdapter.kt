/*
 * Shows chat picture attachments in a RecyclerView, loading each into its image view with Glide
 * and passing taps on an item to the pictureClicked callback. ListAdapter runs the DiffUtil
 * callback against each submitted list, so only changed rows are rebound. When a row is recycled,
 * the adapter asks its holder to clear the Glide request for that row's image view.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.ViewTarget
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.ChatMessageAttachment
import com.rentetor.rentetor.ui.timeline.GlideRecyclableViewHolder
import com.rentetor.rentetor.utils.GlideApp
import kotlinx.android.synthetic.main.item_picture.view.*

class PicturesAdapter(
    private val pictureClicked: (ChatMessageAttachment.PictureAttachment) -> Unit
) : ListAdapter<ChatMessageAttachment.PictureAttachment, PicturesAdapter.ViewHolder>(
    DIFF_CALLBACK
) {

    companion object {
        /**
         * Items match by pictureFileId, so an attachment whose other data changes is rebound in
         * place rather than removed and reinserted; areContentsTheSame then uses equals to decide
         * whether that rebind is needed.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ChatMessageAttachment.PictureAttachment>() {
            override fun areItemsTheSame(
                oldItem: ChatMessageAttachment.PictureAttachment,
                newItem: ChatMessageAttachment.PictureAttachment
            ): Boolean {
                return oldItem.pictureFileId == newItem.pictureFileId
            }

            override fun areContentsTheSame(
                oldItem: ChatMessageAttachment.PictureAttachment,
                newItem: ChatMessageAttachment.PictureAttachment
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_picture, parent, false)
        return ViewHolder(
            view
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val pictureFile = getItem(position)
        holder.bind(pictureFile, pictureClicked)
    }

    // Clearing here cancels a pending load so a late result cannot land in a row that now shows
    // another picture.
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.recycleImages()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        GlideRecyclableViewHolder {

        /**
         * The click listener is replaced on each bind so it captures the current picture; the
         * returned Glide target is the last expression of the with block.
         */
        fun bind(
            picture: ChatMessageAttachment.PictureAttachment,
            pictureClicked: (ChatMessageAttachment.PictureAttachment) -> Unit
        ): ViewTarget<ImageView, Drawable> = with(itemView) {
            setOnClickListener {
                pictureClicked(picture)
            }

            GlideApp.with(iv_picture).load(picture).into(iv_picture)
        }

        override fun recycleImages() {
            // Glide.with on a view whose activity is already destroyed can throw, so failures here
            // are swallowed and recycling continues.
            try {
                GlideApp.with(itemView.iv_picture).clear(itemView.iv_picture)
            } catch (ignored: Exception) {
            }
        }
    }
}
