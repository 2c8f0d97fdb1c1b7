package com.rentetor.rentetor.ui.facebook_total_friends

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rentetor.rentetor.R
import com.rentetor.rentetor.views.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.item_facebook_friends_header)
abstract class FacebookFriendsHeaderModel : EpoxyModelWithHolder<FacebookFriendsHeaderModel.Holder>() {

    @EpoxyAttribute
    var totalFacebookFriendsOnRentetor: Int? = null

    override fun bind(holder: Holder) {
        // Throws if totalFacebookFriendsOnRentetor was never set, so every builder must set it. The
        // controller passes the list size, e.g. 3 matched friends gives 3.
        holder.tv_total_facebook_friends.text = holder.tv_total_facebook_friends.context.getString(
            R.string.facebook_friends_header_title,
            totalFacebookFriendsOnRentetor!!
        )
    }

    class Holder : KotlinEpoxyHolder() {
        val tv_total_facebook_friends: TextView by bind(R.id.tv_total_facebook_friends)
    }
}
