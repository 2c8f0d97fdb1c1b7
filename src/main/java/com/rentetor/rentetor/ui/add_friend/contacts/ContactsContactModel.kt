/*
 * Renders one contact row with a name, a phone number, an avatar loaded through Glide and a
 * checkbox that shows the selection state. Taps anywhere on the row go to a callback the caller
 * supplies. Bind fills every view and installs the listener. Unbind clears the avatar request, so
 * a recycled holder does not receive an image loaded for an earlier row.
 */
package com.rentetor.rentetor.ui.add_friend.contacts

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rentetor.rentetor.R
import com.rentetor.rentetor.utils.GlideApp
import com.rentetor.rentetor.views.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.item_contacts_contact)
abstract class ContactsContactModel : EpoxyModelWithHolder<ContactsContactModel.Holder>() {

    @EpoxyAttribute
    lateinit var username: String

    @EpoxyAttribute
    lateinit var phoneNumber: String

    @EpoxyAttribute
    var avatarUrl: String? = null

    @EpoxyAttribute
    @JvmField
    var isSelected = false

    /**
     * This is left out of the model hash, so passing a new lambda instance alone does not make
     * Epoxy treat the model as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var onClick: () -> Unit

    override fun bind(holder: Holder) {
        with(holder) {
            tv_user_name.text = username
            tv_user_description.text = phoneNumber
            GlideApp.with(iv_user_photo)
                .load(avatarUrl)
                .asUserAvatar()
                .into(iv_user_photo)
            cb_selected.isChecked = isSelected
            itemView.setOnClickListener {
                onClick()
            }
        }
    }

    override fun unbind(holder: Holder) {
        try {
            // Any IllegalArgumentException Glide raises while clearing is swallowed, so unbind
            // never fails on it.
            GlideApp.with(holder.iv_user_photo).clear(holder.iv_user_photo)
        } catch (e: IllegalArgumentException) {
            // ignored
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val itemView by bind<View>(2131363344)
        val iv_user_photo by bind<ImageView>(R.id.iv_user_photo)
        val tv_user_name by bind<TextView>(R.id.tv_user_name)
        val tv_user_description by bind<TextView>(R.id.tv_user_description)
        val cb_selected by bind<CheckBox>(R.id.cb_selected)
    }
}
