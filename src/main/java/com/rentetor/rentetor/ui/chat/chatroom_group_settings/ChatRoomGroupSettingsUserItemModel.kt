/*
 * Epoxy model for one member row in the group settings list. bind fills the holder's views from
 * user and admin and wires the row and the "more" button to their callbacks, while unbind clears
 * the avatar load. Callers must set the attributes before binding, because user is lateinit and
 * binding without it throws. Whether the options button appears depends on our own identity, the
 * admin, and whether a moreClicked callback was supplied.
 */
package com.rentetor.rentetor.ui.chat.chatroom_group_settings

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.extensions.setToVisibilityInv
import com.rentetor.rentetor.utils.GlideApp
import com.rentetor.rentetor.views.KotlinEpoxyHolder
import com.rentetor.rentetor.views.LoadingView

abstract class ChatRoomGroupSettingsUserItemModel : EpoxyModelWithHolder<ChatRoomGroupSettingsUserItemModel.Holder>() {

    class Holder : KotlinEpoxyHolder() {
        val top_parent by bind<View>(R.id.root)
        val tv_user_avatar by bind<ImageView>(R.id.tv_user_avatar)
        val tv_username by bind<TextView>(R.id.tv_username)
        val tv_user_identifier by bind<TextView>(R.id.tv_user_identifier)
        val tv_administrator_lable by bind<TextView>(R.id.tv_administrator_lable)
        val btn_more by bind<AppCompatImageButton>(R.id.btn_more)
        val lv_primary_action_loading by bind<LoadingView>(R.id.lv_primary_action_loading)
    }

    @EpoxyAttribute
    lateinit var user: User

    @EpoxyAttribute
    var admin: User? = null

    @EpoxyAttribute
    @JvmField
    var isBeingRemovedLoading: Boolean = false

    /**
     * DoNotHash leaves the callback out of the model's equality, so passing a new lambda on each
     * rebuild does not count as a change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var userClicked: (() -> Unit)? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var moreClicked: (() -> Unit)? = null

    override fun bind(holder: Holder) {
        GlideApp
            .with(holder.tv_user_avatar)
            .load(user.avatarUrl)
            .asUserAvatar()
            .into(holder.tv_user_avatar)

        holder.tv_username.text = user.username

        // 0 means no drawable, so unverified users get no icon to the right of their name.
        val rightCompoundDrawable = if (user.isVerified) {
            R.drawable.ic_user_verified_small
        } else {
            0
        }
        holder.tv_username.setCompoundDrawablesWithIntrinsicBounds(0 , 0, rightCompoundDrawable, 0)
        holder.tv_user_identifier.text = "@" + user.identifier

        // Uses equals, so the label shows only on the row whose user matches admin. When admin is
        // null the label stays hidden.
        holder.tv_administrator_lable.setToVisibility(user == admin)

        // True only when we are the admin, the row belongs to someone else, and a handler exists.
        // For example, our admin account viewing another member gives true, while viewing our own
        // row gives false.
        val canBeSettingClicked = admin?.isOurOwnUser == true && !user.isOurOwnUser && moreClicked != null
        // During a removal the button goes through setToVisibilityInv(false) rather than
        // setToVisibility, while the loading view below is shown.
        if (canBeSettingClicked && isBeingRemovedLoading) {
            holder.btn_more.setToVisibilityInv(false)
        } else {
            holder.btn_more.setToVisibility(canBeSettingClicked)
        }
        holder.lv_primary_action_loading.setToVisibility(isBeingRemovedLoading)

        // Listeners are set on every bind and call the nullable callbacks, so a tap does nothing
        // when no callback was given.
        holder.btn_more.setOnClickListener {
            moreClicked?.invoke()
        }

        holder.top_parent.setOnClickListener {
            userClicked?.invoke()
        }
    }

    override fun unbind(holder: Holder) {
        // An IllegalArgumentException from Glide here is caught so that unbind still returns
        // normally.
        try {
            GlideApp.with(holder.tv_user_avatar).clear(holder.tv_user_avatar)
        } catch (ex: IllegalArgumentException) {}
    }
}
