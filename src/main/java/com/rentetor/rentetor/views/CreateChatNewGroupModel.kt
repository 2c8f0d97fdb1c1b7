/*
 * Epoxy model for the "new group" row: binding wires the layout's top_parent view to the onClick
 * lambda supplied as an attribute.
 */
package com.rentetor.rentetor.views

import android.view.View

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rentetor.rentetor.R

@EpoxyModelClass(layout = R.layout.model_chat_new_group)
abstract class CreateChatNewGroupModel : EpoxyModelWithHolder<CreateChatNewGroupModel.Holder>() {

    override fun bind(holder: Holder) {
        // A fresh listener is set on every bind, so it always calls the current onClick.
        holder.top_parent.setOnClickListener { onClick() }
    }

    @EpoxyAttribute
    lateinit var onClick: () -> Unit

    class Holder : KotlinEpoxyHolder() {
        val top_parent: View by bind(R.id.top_parent)
    }
}
