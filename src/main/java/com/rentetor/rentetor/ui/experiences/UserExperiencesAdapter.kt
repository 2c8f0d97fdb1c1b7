/*
 * Shows a user's experiences as a list with three row kinds: an add-experience prompt with an
 * avatar, one row per timeline event, and a view-more row. Callers submit a list of
 * UserExperiencesItem. getItemViewType maps each item to a layout resource id, onCreateViewHolder
 * inflates that layout and builds the matching holder, and onBindViewHolder casts the item back to
 * its subtype. The layout id doubles as the view type, so these three methods must agree on the
 * same mapping. Clicks leave through the three lambdas given to the constructor.
 */
package com.rentetor.rentetor.ui.experiences

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.rentetor.rentetor.R
import com.rentetor.rentetor.data.ResourceProvider
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.utils.DateTimeUtils
import com.rentetor.rentetor.utils.GlideApp

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_experiences_add_experience.view.*
import kotlinx.android.synthetic.main.item_experiences_user_comments.view.*

class UserExperiencesAdapter(
    private val resourceProvider: ResourceProvider,
    private val experienceClicked: (TimelineEvent) -> Unit,
    private val viewMoreClicked: () -> Unit,
    private val viewAddExperienceClicked: () -> Unit
) : ListAdapter<UserExperiencesAdapter.UserExperiencesItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {

        /**
         * Two items count as the same row when they share a subtype, and experiences must also
         * share eventId. An event whose comment changes but whose id stays is then animated as a
         * change, not as a removal plus an insertion.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UserExperiencesItem>() {
            override fun areItemsTheSame(oldItem: UserExperiencesItem, newItem: UserExperiencesItem): Boolean {
                return when (newItem) {
                    is UserExperiencesItem.AddExperience -> oldItem is UserExperiencesItem.AddExperience
                    is UserExperiencesItem.Experience -> {
                        oldItem is UserExperiencesItem.Experience &&
                            newItem.experience.eventId == oldItem.experience.eventId
                    }
                    is UserExperiencesItem.ViewMore -> oldItem is UserExperiencesItem.ViewMore
                }
            }

            // Uses the items' equals: data class equality compares avatarUrl or the wrapped
            // TimelineEvent, and the ViewMore object is equal only to itself.
            override fun areContentsTheSame(oldItem: UserExperiencesItem, newItem: UserExperiencesItem): Boolean {
                return oldItem == newItem
            }
        }

    }

    // Row model for the adapter. ViewMore is a single object because it carries no data.
    sealed class UserExperiencesItem {
        data class AddExperience(val avatarUrl: String?) : UserExperiencesItem()
        data class Experience(val experience: TimelineEvent) : UserExperiencesItem()
        object ViewMore: UserExperiencesItem()
    }

    // viewType is the layout id returned by getItemViewType. Any other value throws.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_experiences_user_comments -> {
                ViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_experiences_user_comments, parent, false),
                    resourceProvider
                )
            }
            R.layout.item_experiences_view_more -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_experiences_view_more, parent, false)
                // Only the view-more and add-experience rows get this left inset; experience rows
                // keep the padding from their layout.
                view.setPadding(resourceProvider.getDimension(R.dimen.map_bubble_view_pager_offset).toInt(),view.paddingTop, view.paddingRight, view.paddingBottom)
                ViewMoreExperienceViewHolder(
                    view,
                    viewMoreClicked
                )
            }
            R.layout.item_experiences_add_experience -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_experiences_add_experience, parent, false)
                view.setPadding(resourceProvider.getDimension(R.dimen.map_bubble_view_pager_offset).toInt(),view.paddingTop, view.paddingRight, view.paddingBottom)
                AddExperienceViewHolder(
                    view,
                    viewAddExperienceClicked
                )
            }
            else -> throw Exception("View type not supported")
        }
    }

    // Adds right padding of the same offset to the list itself. clipToPadding is turned off so
    // rows scroll into that padded area instead of being cut off at its edge.
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.clipToPadding = false
        recyclerView.setPadding(
            recyclerView.paddingLeft,
            recyclerView.paddingTop,
            resourceProvider.getDimension(R.dimen.map_bubble_view_pager_offset).toInt(),
            recyclerView.paddingBottom
        )
    }

    // The casts hold only while getItemViewType chose this holder from the item at the same
    // position. A mismatch would throw ClassCastException.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> (getItem(position) as UserExperiencesItem.Experience).let {
                holder.bind(it, experienceClicked) }
            is ViewMoreExperienceViewHolder -> holder.bind()
            is AddExperienceViewHolder -> (getItem(position) as UserExperiencesItem.AddExperience).let { holder.bind(it.avatarUrl) }
        }
    }

    override fun getItemViewType(position: Int): Int {
            return when (getItem(position)) {
                is UserExperiencesItem.AddExperience -> R.layout.item_experiences_add_experience
                is UserExperiencesItem.Experience -> R.layout.item_experiences_user_comments
                is UserExperiencesItem.ViewMore -> R.layout.item_experiences_view_more
            }
        }

    // Holder for one experience row. It keeps no item state between binds.
    class ViewHolder(override val containerView: View, val resourceProvider: ResourceProvider) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun bind(timelineEvent: UserExperiencesItem.Experience, experienceClicked: (TimelineEvent) -> Unit) {
            // The listener is set again on every bind, so a recycled holder reports the event it
            // now shows and not an earlier one.
            containerView.cl_experiences_comments.setOnClickListener {
                experienceClicked(timelineEvent.experience)
            }
            containerView.tv_comment.text = timelineEvent.experience.comment
            // The stored timestamp is multiplied by 1000 before formatting, so a value of 90 is
            // passed as 90000.
            containerView.tv_timestamp.text = DateTimeUtils.getTimeAgo(timelineEvent.experience.timestamp * 1000)
            // The photo indicator gets true only when picturesUrl is neither null nor empty.
            containerView.iv_experience_photo.setToVisibility(!timelineEvent.experience.picturesUrl.isNullOrEmpty())
        }

    }

    class ViewMoreExperienceViewHolder(override val containerView: View, val viewMoreClicked: () -> Unit):
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun bind() {
            // The whole row is the click target.
            containerView.setOnClickListener { viewMoreClicked() }
        }
    }

    class AddExperienceViewHolder(override val containerView: View, val viewAddExperienceClicked: () -> Unit):
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun bind(avatarUrl: String?) {
            // The whole row opens the add-experience flow.
            containerView.setOnClickListener { viewAddExperienceClicked() }
            // Loads the possibly null avatarUrl into the row's image view. Glide replaces any
            // earlier request on the same view when the holder is recycled.
            GlideApp.with(containerView.iv_new_experience_avatar)
                .load(avatarUrl)
                .asUserAvatar()
                .into(containerView.iv_new_experience_avatar)
        }
    }
}
