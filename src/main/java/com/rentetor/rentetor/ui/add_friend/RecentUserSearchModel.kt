/*
 * Renders one recently searched user as a clickable Epoxy row. bind wires the row click to the
 * supplied callback with the model's user, loads the avatar through GlideApp and sets the username
 * with an optional verified badge. unbind clears the Glide request on the photo view.
 */
package com.rentetor.rentetor.ui.add_friend

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.utils.GlideApp
import com.rentetor.rentetor.views.KotlinEpoxyHolder
import de.hdodenhof.circleimageview.CircleImageView
import android.widget.TextView

@EpoxyModelClass(layout = R.layout.item_recent_user_search)
abstract class RecentUserSearchModel : EpoxyModelWithHolder<RecentUserSearchModel.Holder>() {
  @EpoxyAttribute
  lateinit var user: User

  @EpoxyAttribute
  lateinit var onRecentUserClicked: ((User) -> Unit)

  override fun bind(holder: Holder) =
      holder.run {
        top_parent.setOnClickListener {
          onRecentUserClicked(user)
        }
        GlideApp.with(iv_user_photo)
            .load(user.avatarUrl)
            .asUserAvatar()
            .into(iv_user_photo)

        tv_user_name.run {
          // The end drawable is the small verified icon only when user.isVerified; otherwise 0
          // removes any icon left over from an earlier binding of the recycled view.
          setCompoundDrawablesWithIntrinsicBounds(0, 0, if (user.isVerified) {
            R.drawable.ic_user_verified_small
          } else {
            0
          }, 0)
          text = user.username
        }
      }

  override fun unbind(holder: Holder) {
    // An IllegalArgumentException from Glide here is caught and ignored, so unbind does not fail
    // because of it.
    try {
      GlideApp.with(holder.iv_user_photo).clear(holder.iv_user_photo)
    } catch (ignore: IllegalArgumentException) {
    }
  }

  /**
   * Each property resolves its view by id from the item layout through bind.
   */
  class Holder : KotlinEpoxyHolder() {
    val top_parent by bind<View>(R.id.user_top_parent)
    val iv_user_photo by bind<CircleImageView>(R.id.iv_user_photo)
    val tv_user_name by bind<TextView>(R.id.tv_user_name)
  }
}
