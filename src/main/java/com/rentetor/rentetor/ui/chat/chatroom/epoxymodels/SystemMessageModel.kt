/*
 * Epoxy model for a system message row in a chat room. bind loads the avatar URL through Glide
 * into iv_avatar and sets the message text, and unbind clears that image request. The Holder finds
 * its three views by id in item_chat_system_message through bind delegates.
 */
package com.rentetor.rentetor.ui.chat.chatroom.epoxymodels

import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rentetor.rentetor.R
import com.rentetor.rentetor.utils.GlideApp
import com.rentetor.rentetor.views.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.item_chat_system_message)
abstract class SystemMessageModel : EpoxyModelWithHolder<SystemMessageModel.Holder>() {

    @EpoxyAttribute
    var avatarUrl: String? = null
    @EpoxyAttribute
    var text: String? = null

    override fun bind(holder: Holder) {
        GlideApp.with(holder.iv_avatar)
            .load(avatarUrl)
            .asUserAvatar()
            .into(holder.iv_avatar)
        holder.tv_system_message.text = text
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        try {
            // Clears the image request when the row is recycled, so a late load cannot land in a
            // view that now shows another message; any exception thrown here is ignored.
            GlideApp.with(holder.iv_avatar).clear(holder.iv_avatar)
        } catch (ex: Exception) {
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val cl_top_parent by bind<ConstraintLayout>(R.id.cl_top_parent)
        val iv_avatar by bind<ImageView>(R.id.iv_avatar)
        val tv_system_message by bind<TextView>(R.id.tv_system_message)
    }
}
