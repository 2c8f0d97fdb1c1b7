/*
 * Epoxy model for a clickable row that shows an item name and runs a callback when the row is
 * tapped.
 */
package com.rentetor.rentetor.views

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rentetor.rentetor.R

abstract class AddNewItemModel : EpoxyModelWithHolder<AddNewItemModel.Holder>() {

    @EpoxyAttribute
    lateinit var itemName: String

    @EpoxyAttribute
    lateinit var onClick: () -> Unit


    /**
     * Both lateinit attributes must be set before binding, or reading them throws.
     */
    override fun bind(holder: Holder) = with(holder) {
        tv_item_name.text = itemName
        // The listener sits on the whole row, so a tap anywhere on it fires onClick.
        top_parent.setOnClickListener {
            onClick.invoke()
        }
    }


    class Holder : KotlinEpoxyHolder() {
        val top_parent by bind<View>(R.id.top_parent)
        val tv_item_name by bind<TextView>(R.id.tv_item_name)
    }
}
