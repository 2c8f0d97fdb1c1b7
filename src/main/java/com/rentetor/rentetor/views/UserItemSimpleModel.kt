/*
 * Epoxy model that shows one User as a clickable row. bind loads the avatar with Glide, shows the
 * name with an optional verified badge and the identifier after @, and routes row clicks to
 * userClicked. unbind clears the image load so the recycled view starts clean.
 */
package com.rentetor.rentetor.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.utils.GlideApp

abstract class UserItemSimpleModel : EpoxyModelWithHolder<UserItemSimpleModel.Holder>() {

    /**
     * Must be assigned before bind, or reading it throws.
     */
    lateinit var user: User

    var userClicked: (() -> Unit)? = null

    override fun bind(holder: Holder) {
        GlideApp.with(holder.iv_user_photo)
            .load(user.avatarUrl)
            .asUserAvatar()
            .into(holder.iv_user_photo)

        holder.tv_user_name.text = user.username

        // Passing 0 removes the end drawable, so a recycled holder drops a previous user's badge.
        holder.tv_user_name.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (user.isVerified) R.drawable.ic_user_verified_small else 0,
            0
        )

        holder.tv_user_primary_text.text = "@${user.identifier}"

        holder.top_parent.setOnClickListener { userClicked?.invoke() }
    }

    override fun unbind(holder: Holder) {
        try {
            // Any IllegalArgumentException from Glide here is ignored, so unbind still completes.
            GlideApp.with(holder.iv_user_photo).clear(holder.iv_user_photo)
        } catch (iae: IllegalArgumentException) {
            // ignored
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val top_parent by bind<View>(R.id.top_parent)
        val iv_user_photo by bind<ImageView>(R.id.iv_user_photo)
        val tv_user_name by bind<TextView>(R.id.tv_user_name)
        val tv_user_primary_text by bind<TextView>(R.id.tv_user_primary_text)
    }
}
