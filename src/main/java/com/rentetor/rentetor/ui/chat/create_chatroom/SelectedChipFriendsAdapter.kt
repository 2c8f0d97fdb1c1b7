/*
 * Shows the friends picked for a new chat room as removable chips, each with an avatar, a name and
 * a close button that passes the user to the friendClicked callback. The DiffUtil callback matches
 * users by id and, for changed users, builds a list of Payload objects that the three-argument
 * bind unpacks. An empty payload list, or any payload other than IsSelectedChanged, ends in a full
 * bind. Glide loads each avatar on bind, and the request is cleared when the holder is recycled.
 */
package com.rentetor.rentetor.ui.chat.create_chatroom

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.ui.timeline.GlideRecyclableViewHolder
import com.rentetor.rentetor.utils.GlideApp

import kotlinx.android.synthetic.main.item_chip_friend_selected.view.*

class SelectedChipFriendsAdapter(
    private val inflater: LayoutInflater,
    private val friendClicked: (User) -> Unit
) : ListAdapter<User, SelectedChipFriendsAdapter.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelectedChipFriendsAdapter.ViewHolder {
        // The view is not attached here because RecyclerView adds it to the parent itself.
        return ViewHolder(inflater.inflate(R.layout.item_chip_friend_selected, parent, false))
    }

    override fun onBindViewHolder(
        holder: SelectedChipFriendsAdapter.ViewHolder,
        position: Int
    ) {
        val user = getItem(position)
        holder.bind(user, friendClicked)
    }

    // Example: if only the username changed, the payload is [NameChanged], which falls to the else
    // branch and rebinds the whole row.
    override fun onBindViewHolder(
        holder: SelectedChipFriendsAdapter.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            // Several updates merged before one bind can leave several lists here. Anything that
            // is not a list is skipped by the safe cast.
            payloads.forEach {
                (it as? List<Payload>)?.forEach { payload ->
                    when (payload) {
                        is Payload.IsSelectedChanged -> holder.updateIsSelected(payload.isSelected)
                        else -> onBindViewHolder(holder, position)
                    }.exhaustive
                }
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }

    // Clearing the Glide request stops a pending avatar load from landing in a view that is reused
    // for another user.
    override fun onViewRecycled(holder: SelectedChipFriendsAdapter.ViewHolder) {
        super.onViewRecycled(holder)
        holder.recycleImages()
    }

    // Each subclass carries the new value of one changed field. Only getChangePayload creates
    // them.
    private sealed class Payload {
        class NameChanged(val name: String) : Payload()
        class ProfilePhotoChanged(val profilePhoto: String?) : Payload()
        class IsSelectedChanged(val isSelected: Boolean) : Payload()
    }

    // The holder is inner so the click listener can call the adapter's getItem for the current
    // row.
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        GlideRecyclableViewHolder {

        fun bind(friend: User, friendClicked: (User) -> Unit) {
            GlideApp.with(itemView.iv_friend_photo)
                .load(friend.avatarUrl)
                .asUserAvatar()
                .into(itemView.iv_friend_photo)
            itemView.tv_friend_name.text = friend.username
            itemView.ib_close.setOnClickListener {
                // The position is read at click time, not bind time, so a chip that moved after
                // binding still reports the right user.
                val position = adapterPosition
                // NO_POSITION means the row was removed or is waiting for layout, so the click is
                // dropped.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val user = getItem(position)
                friendClicked(user)
            }
        }

        fun updateIsSelected(selected: Boolean) {
        }

        override fun recycleImages() {
            GlideApp.with(itemView.iv_friend_photo).clear(itemView.iv_friend_photo)
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<User>() {
            override fun areItemsTheSame(oldItem: User, newItem: User): Boolean {
                // Matching is by id alone, so a user whose name or avatar changes keeps the same
                // row and gets a change animation instead of a remove and insert.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: User, newItem: User): Boolean {
                return oldItem == newItem
            }

            // Only username and avatarUrl are compared. Returning null when neither differs makes
            // RecyclerView bind with an empty payload list, which means a full bind.
            override fun getChangePayload(oldItem: User, newItem: User): Any? {
                val payload = mutableListOf<Payload>()
                if (oldItem.username != newItem.username) {
                    payload.add(Payload.NameChanged(newItem.username))
                }
                if (oldItem.avatarUrl != newItem.avatarUrl) {
                    payload.add(Payload.ProfilePhotoChanged(newItem.avatarUrl))
                }
                return if (payload.isEmpty()) null else payload
            }
        }

    }
}
