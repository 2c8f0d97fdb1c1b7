/*
 * Epoxy model for the invite-friends carousel item; binding wires the invite button's click to
 * onInviteClicked.
 */
package com.rentetor.rentetor.ui.friends_suggestions

import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rentetor.rentetor.R
import com.rentetor.rentetor.views.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.carousel_item_invite_friends)
abstract class CarouselInviteFriendsModel : EpoxyModelWithHolder<CarouselInviteFriendsModel.Holder>() {

    /**
     * Must be set before the button is clicked, because the listener reads it only at click time.
     */
    lateinit var onInviteClicked : () -> Unit

    override fun bind(holder: Holder) {
        holder.btn_invite.setOnClickListener { onInviteClicked() }
    }

    class Holder : KotlinEpoxyHolder() {
        val btn_invite by bind<TextView>(R.id.btn_invite)
    }
}
