/*
 * Binds one user row in an Epoxy list. bind loads the avatar through Glide, shows the username
 * with a verified badge when the user is verified, prefixes the identifier with "@", and wires the
 * row click to userClicked. unbind clears the Glide request on the same image view. The three
 * flags only set the checkbox state and the enabled state of the row, so they must be assigned
 * before bind runs.
 */
package com.rentetor.rentetor.views

import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.utils.GlideApp
import android.view.View

abstract class CreateChatUserItemModel : EpoxyModelWithHolder<CreateChatUserItemModel.Holder>() {
    /**
     * Must be assigned before bind, or the lateinit access throws.
     */
    lateinit var user: User

    @JvmField
    var isSelected: Boolean = false

    @JvmField
    var isSelectable: Boolean = false

    @JvmField
    var isDisabled: Boolean = false

    var userClicked: (() -> Unit)? = null

    override fun bind(holder: Holder) {
        GlideApp.with(holder.iv_user_photo)
            .load(user.avatarUrl)
            .asUserAvatar()
            .into(holder.iv_user_photo)

        holder.cb_friend_selected.isChecked = isSelected
        holder.cb_friend_selected.setToVisibility(isSelectable)

        holder.tv_user_name.text = user.username
        // Only the end slot carries a drawable; 0 empties it, so a recycled row from a verified
        // user loses the badge.
        holder.tv_user_name.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (user.isVerified) R.drawable.ic_user_verified_small else 0,
            0
        )
        holder.tv_user_primary_text.text = "@${user.identifier}"
        holder.cb_friend_selected.isEnabled = !isDisabled
        holder.top_parent.setOnClickListener {
            userClicked?.invoke()
        }
        // A disabled row keeps its listener, but a disabled view does not perform clicks, so
        // userClicked is not called.
        holder.top_parent.isEnabled = !isDisabled
    }

    override fun unbind(holder: Holder) {
        // An IllegalArgumentException from Glide here is swallowed, so unbinding never fails on
        // it.
        try {
            GlideApp.with(holder.iv_user_photo).clear(holder.iv_user_photo)
        } catch (e: IllegalArgumentException) {
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val top_parent by bind<View>(R.id.top_parent)
        val iv_user_photo by bind<ImageView>(R.id.iv_user_photo)

        val tv_user_name by bind<TextView>(R.id.tv_user_name)
        val tv_user_primary_text by bind<TextView>(R.id.tv_user_primary_text)

        val cb_friend_selected by bind<CheckBox>(R.id.cb_friend_selected)
    }
}
