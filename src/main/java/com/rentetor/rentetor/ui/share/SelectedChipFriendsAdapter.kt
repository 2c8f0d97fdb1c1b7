/*
 * Shows User entries as chips, each with a Glide-loaded avatar, the username and a close button
 * that passes the chip's current user to friendClicked. ListAdapter diffs each new list with
 * DIFF_CALLBACK, which matches users by id and reports username or avatar changes as a list of
 * Payload objects for the three-argument onBindViewHolder. When a row is recycled, its Glide
 * request is cleared so a reused row does not show an old avatar.
 */
package com.rentetor.rentetor.ui.share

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

import kotlinx.android.synthetic.main.item_chip_friend.view.*

class SelectedChipFriendsAdapter(
  private val inflater: LayoutInflater,
  private val friendClicked: (User) -> Unit
) : ListAdapter<User, SelectedChipFriendsAdapter.ViewHolder>(
  DIFF_CALLBACK
) {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val view = inflater.inflate(R.layout.item_chip_friend, parent, false)
    return ViewHolder(view)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val item = getItem(position)
    holder.bind(item, friendClicked)
  }

  // Each payload is expected to be the List built by getChangePayload, and anything else is
  // skipped by the safe cast. Only IsSelectedChanged is handled in place. Every other Payload
  // entry triggers a full bind, so a username change rebinds the whole row.
  override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
    if (payloads.isNotEmpty()) {
      payloads.forEach {
        (it as? List<*>)?.forEach {
          when (it) {
            is Payload.IsSelectedChanged -> holder.updateIsSelected(it.isSelected)
            else -> onBindViewHolder(holder, position)
          }.exhaustive
        }
      }
    } else {
      onBindViewHolder(holder, position)
    }
  }

  override fun onViewRecycled(holder: ViewHolder) {
    super.onViewRecycled(holder)
    holder.recycleImages()
  }

  inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    GlideRecyclableViewHolder {
    fun bind(friend: User, friendClicked: ((User) -> Unit)) {
      GlideApp.with(itemView.iv_friend_photo)
        .load(friend.avatarUrl)
        .asUserAvatar()
        .into(itemView.iv_friend_photo)
      itemView.tv_friend_name.text = friend.username
      itemView.ib_close.setOnClickListener {
        // The position is read at click time rather than capturing friend, so the callback gets
        // the item now at this row even after list updates. NO_POSITION means the holder is
        // detached or being removed, so the click is dropped.
        val position = adapterPosition
        if (position == RecyclerView.NO_POSITION) return@setOnClickListener
        val user = this@SelectedChipFriendsAdapter.getItem(position)
        friendClicked(user)
      }
    }

    override fun recycleImages() {
      GlideApp.with(itemView.iv_friend_photo).clear(itemView.iv_friend_photo)
    }

    fun updateIsSelected(selected: Boolean) {

    }
  }

  private sealed class Payload {
    class NameChanged(val name: String) : Payload()
    class ProfilePhotoChanged(val profilePhoto: String?) : Payload()
    class IsSelectedChanged(val isSelected: Boolean) : Payload()
  }

  companion object {
    private val DIFF_CALLBACK: DiffUtil.ItemCallback<User> = object : DiffUtil.ItemCallback<User>() {
      override fun areItemsTheSame(oldItem: User, newItem: User): Boolean =
        oldItem.id == newItem.id

      override fun areContentsTheSame(oldItem: User, newItem: User): Boolean =
        oldItem == newItem

      // Returns null when neither username nor avatarUrl differs, for example when only other User
      // fields changed. The payloads then arrive empty and the row gets a full bind.
      override fun getChangePayload(oldItem: User, newItem: User): Any? {
        val payload = mutableListOf<Payload>()
        if (oldItem.username != newItem.username) {
          Payload.NameChanged(newItem.username).also {
            payload.add(it)
          }
        }
        if (oldItem.avatarUrl != newItem.avatarUrl) {
          Payload.ProfilePhotoChanged(newItem.avatarUrl).also {
            payload.add(it)
          }
        }
        return if (payload.isEmpty()) null else payload
      }
    }
  }
}
