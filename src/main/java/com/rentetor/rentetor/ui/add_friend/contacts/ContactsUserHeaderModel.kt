package com.rentetor.rentetor.ui.add_friend.contacts

import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rentetor.rentetor.R
import com.rentetor.rentetor.views.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.item_contacts_user_header)
abstract class ContactsUserHeaderModel : EpoxyModelWithHolder<ContactsUserHeaderModel.Holder>() {

    var totalContactsOnRentetor: Int? = null

    override fun bind(holder: Holder) {
        with(holder) {
            // The count is the format argument of the title string. The !! throws
            // NullPointerException if totalContactsOnRentetor was never set before binding.
            tv_total_contacts.text =
                tv_total_contacts.context.getString(R.string.contacts_item_user_header_title, totalContactsOnRentetor!!)
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val tv_total_contacts by bind<TextView>(R.id.tv_total_contacts)
    }
}
