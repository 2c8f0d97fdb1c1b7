/*
 * Epoxy model for one row of a selectable friend list: bind copies the fields assigned beforehand
 * into the Holder's views, and unbind releases the avatar image load.
 */
package com.rentetor.rentetor.views

import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rentetor.rentetor.R
import com.rentetor.rentetor.utils.GlideApp
import de.hdodenhof.circleimageview.CircleImageView

abstract class SelectableFriendItemModel : EpoxyModelWithHolder<SelectableFriendItemModel.Holder>
    () {
  var userId: Long? = null

  var avatarUrl: String? = null

  /**
   * username and description are lateinit, so both must be set before bind or reading them throws.
   */
  lateinit var username: String

  lateinit var description: String

  @JvmField
  var isVerified: Boolean = false

  /**
   * Bind only copies this into the checkbox; a row tap does not change it here, it just invokes
   * selectFriendClicked.
   */
  var selected: Boolean = false

  var selectFriendClicked: (() -> Unit)? = null

  override fun bind(holder: Holder) {
    GlideApp.with(holder.iv_friend_photo).load(avatarUrl).asUserAvatar().into(holder.iv_friend_photo)
    holder.top_parent.setOnClickListener { selectFriendClicked?.invoke() }
    holder.tv_friend_name.text = username
    // A resource id of 0 means no drawable, so unverified users get no right-hand icon.
    val userVerifiedDrawableId = if (isVerified) R.drawable.ic_user_verified_small else 0
    holder.tv_friend_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, userVerifiedDrawableId, 0)
    holder.tv_user_description.text = description
    holder.cb_friend_selected.isChecked = selected
  }

  override fun unbind(holder: Holder) {
    // An IllegalArgumentException from clearing is caught and ignored, so unbind always completes.
    try {
      GlideApp.with(holder.iv_friend_photo).clear(holder.iv_friend_photo)
    } catch (exception: IllegalArgumentException) {}
  }

  class Holder : KotlinEpoxyHolder() {
    val top_parent by bind<ConstraintLayout>(R.id.top_parent)
    val iv_friend_photo by bind<CircleImageView>(R.id.iv_friend_photo)
    val tv_friend_name by bind<TextView>(R.id.tv_friend_name)
    val tv_user_description by bind<TextView>(R.id.tv_friend_description)
    val cb_friend_selected by bind<CheckBox>(R.id.cb_friend_selected)
  }
}
