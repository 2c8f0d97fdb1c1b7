/*
 * Shows a header row with a contact count, filling a formatted string resource with the count each
 * time Epoxy binds the model to its holder.
 */
package com.rentetor.rentetor.ui.add_friend.contacts

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rentetor.rentetor.R
import com.rentetor.rentetor.views.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.item_contacts_contact_header)
abstract class ContactsContactHeaderModel
    : EpoxyModelWithHolder<ContactsContactHeaderModel.Holder>() {

    @EpoxyAttribute
    var totalContacts: Int? = null

    override fun bind(holder: Holder) {
        holder.tv_total_contacts.text = holder.tv_total_contacts.context.getString(
            R.string.contacts_item_contact_header_title,
            totalContacts!!,
        )
    }

    class Holder : KotlinEpoxyHolder() {
        val tv_total_contacts by bind<TextView>(R.id.tv_total_contacts)
    }
}
