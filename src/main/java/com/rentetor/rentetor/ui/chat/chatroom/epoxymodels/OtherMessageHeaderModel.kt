/*
 * Epoxy model for the header row above another user's messages, showing that user's avatar,
 * username and identifier. bind loads the avatar through Glide with asUserAvatar and sends taps on
 * the top layout to userClicked; unbind clears that avatar request, catching and ignoring any
 * exception.
 */
package com.rentetor.rentetor.ui.chat.chatroom.epoxymodels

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

@EpoxyModelClass(layout = R.layout.item_other_chat_header)
abstract class OtherMessageHeaderModel : EpoxyModelWithHolder<OtherMessageHeaderModel.Holder>() {

    /**
     * Must be set before bind, since reading an unset lateinit throws.
     */
    @EpoxyAttribute
    lateinit var user: User

    /**
     * When null, taps on the row do nothing.
     */
    @EpoxyAttribute
    var userClicked: (() -> Unit)? = null

    override fun bind(holder: Holder) {
        holder.cl_top_parent.setOnClickListener { userClicked?.invoke() }
        GlideApp.with(holder.iv_avatar).load(user.avatarUrl).asUserAvatar().into(holder.iv_avatar)
        holder.tv_chat_user_name.text = user.username
        holder.tv_identifier.text = user.identifier
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        try {
            GlideApp.with(holder.iv_avatar).clear(holder.iv_avatar)
        } catch (e: Exception) {

        }
    }

    class Holder : KotlinEpoxyHolder() {
        val cl_top_parent by bind<ConstraintLayout>(R.id.cl_top_parent)

        val iv_avatar by bind<ImageView>(R.id.iv_avatar)
        val tv_chat_user_name by bind<TextView>(R.id.tv_chat_user_name)
        val tv_identifier by bind<TextView>(R.id.tv_identifier)

    }
}
