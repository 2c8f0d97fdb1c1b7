/*
 * Shows one user as a carousel cell: avatar through Glide, username, an optional verified badge,
 * and a tap forwarded to userClicked. unbind clears the Glide request, and Holder looks up the
 * three views by id.
 */
package com.rentetor.rentetor.ui.chat

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.utils.GlideApp
import com.rentetor.rentetor.views.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.item_chat_user_carousel)
abstract class ChatUserCarouselItemModel : EpoxyModelWithHolder<ChatUserCarouselItemModel.Holder>() {

    @EpoxyAttribute
    lateinit var user: User

    @EpoxyAttribute
    var userClicked: ((User) -> Unit)? = null

    override fun bind(holder: Holder) {
        // user is read when the click happens. With no callback set, the tap does nothing.
        holder.cl_top_parent.setOnClickListener { userClicked?.invoke(user) }

        GlideApp.with(holder.iv_user_photo)
            .load(user.avatarUrl)
            .asUserAvatar()
            .into(holder.iv_user_photo)

        holder.tv_user_name.text = user.username

        // A drawable id of 0 means no drawable, so only verified users get an end badge. Setting
        // it on every bind removes a badge left over on a recycled view.
        holder.tv_user_name.setCompoundDrawablesWithIntrinsicBounds(
            0, 0,
            if (user.isVerified) R.drawable.ic_user_verified_small else 0, 0
        )
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        // Clearing cancels any pending load for a recycled view. Exceptions are swallowed so
        // unbind always finishes.
        try {
            GlideApp.with(holder.iv_user_photo).clear(holder.iv_user_photo)
        } catch (e: Exception) {
            // No big deal
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val cl_top_parent by bind<ConstraintLayout>(R.id.cl_top_parent)
        val iv_user_photo by bind<ImageView>(R.id.iv_user_photo)
        val tv_user_name by bind<TextView>(R.id.tv_user_name)
    }
}
