/*
 * Shows a list of friends' experiences, one row per FriendExperience, and reports a row tap to the
 * caller as that friend's userId. Lists are submitted through ListAdapter, which compares old and
 * new items with DIFF_CALLBACK. onCreateViewHolder inflates a row, and onBindViewHolder hands the
 * item at that position to ViewHolder.bind. bind fills the avatar, name, verification icon, time
 * and photo.
 */
package com.rentetor.rentetor.ui.place_details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.FriendExperience
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.utils.DateTimeUtils
import com.rentetor.rentetor.utils.GlideApp
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_place_details_friends_experiences.*

//the id of the user being passed when user clicks on a friend experience
class PlaceDetailsFriendsExperiencesAdapter(val friendsExperiencesClicked:(Long)-> Unit): ListAdapter<FriendExperience, PlaceDetailsFriendsExperiencesAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Both checks compare with ==, so item identity and content are decided by the same
         * equality.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FriendExperience>() {
            override fun areItemsTheSame(oldItem: FriendExperience, newItem: FriendExperience) =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: FriendExperience, newItem: FriendExperience) =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_place_details_friends_experiences, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val experiences = getItem(position)
        holder.bind(experiences)
    }

    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {
        fun bind(experiences: FriendExperience) {
            GlideApp.with(iv_experience_avatar)
                .load(experiences.avatarUrl)
                .asUserAvatar()
                .into(iv_experience_avatar)

            // The listener is set again on each bind so that a recycled row reports the userId of
            // the item it now shows.
            top_parent.setOnClickListener {
                friendsExperiencesClicked.invoke(experiences.userId)
            }

            tv_friend_user_name.text = experiences.username

            val iconRes = if (experiences.isUserVerified) {
                R.drawable.ic_user_verified_place_details_friend_experience
            } else {
                // A resource id of 0 means no drawable, which clears an icon left over from an
                // earlier bind of a recycled row.
                0
            }
            tv_friend_user_name.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, iconRes, 0
            )

            // The timestamp is multiplied by 1000 before it reaches getTimeAgo; for example, 90
            // becomes 90000.
            tv_friend_experiences_timestamp.text =
                DateTimeUtils.getTimeAgo(experiences.timestamp * 1000)

            iv_experience_photo.setToVisibility(experiences.eventHasImage)
        }
    }
}
