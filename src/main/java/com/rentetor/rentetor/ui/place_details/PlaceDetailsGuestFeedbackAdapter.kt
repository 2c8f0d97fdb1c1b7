/*
 * Shows guest feedback strings in a RecyclerView, wrapping each in the quote format string, and
 * turns lists of more than two entries into an endless carousel. getItemCount reports
 * Int.MAX_VALUE for such lists and getItem folds each position back onto the real list, while the
 * RecyclerView kept from attach to detach is used to jump into the middle after each list is
 * committed.
 */
package com.rentetor.rentetor.ui.place_details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.rentetor.rentetor.R

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_place_details_guest_feedback.view.*

class PlaceDetailsGuestFeedbackAdapter :
    ListAdapter<String, PlaceDetailsGuestFeedbackAdapter.ViewHolder>(DIFF_CALLBACK) {

    // Set only while attached; when it is null, submitList skips its scrolling.
    private var recyclerView: RecyclerView? = null

    // More than two items are shown as an endless carousel
    override fun getItemCount() = if (currentList.size > 2) Int.MAX_VALUE else currentList.size

    // A modulo maps carousel positions onto real indices: with 3 items, position 1073741823 gives
    // index 0. With an empty list the count is 0, so this is never called.
    override fun getItem(position: Int): String {
        return super.getItem(position % currentList.size)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun submitList(list: List<String>?) {
        // The commit callback runs after the new list is applied, so the carousel count is already
        // in effect when scrolling starts.
        super.submitList(list) {
            if (list?.size ?: 0 > 2) {
                // Int.MAX_VALUE / 2 is 1073741823, which is index 0 for 3 items and leaves room to
                // scroll either way. The smooth scroll then moves one item on. A null list counts
                // as size 0 and is not scrolled.
                recyclerView?.scrollToPosition(Int.MAX_VALUE / 2)
                recyclerView?.smoothScrollToPosition(Int.MAX_VALUE / 2 + 1)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_place_details_guest_feedback, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun bind(guestFeedback: String) {
            containerView.tv_guest_feedback.text =
                containerView.resources.getString(
                    R.string.place_details_overview_guest_feedback_comment_quotes,
                    guestFeedback
                )
        }

    }

    companion object {
        /**
         * Both checks compare the text by value, so two equal feedback strings count as the same
         * item.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }
        }
    }
}
