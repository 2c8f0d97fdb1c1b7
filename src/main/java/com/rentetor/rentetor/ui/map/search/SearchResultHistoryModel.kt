/*
 * Renders one row of the map search history list. bind copies the two texts into the row's views
 * and wires the row tap and the remove icon to optional callbacks, so the list owner decides what
 * selecting or removing an entry does.
 */
package com.rentetor.rentetor.ui.map.search

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rentetor.rentetor.R
import com.rentetor.rentetor.views.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.item_map_search_history_result)
abstract class SearchResultHistoryModel : EpoxyModelWithHolder<SearchResultHistoryModel.Holder>() {

    @EpoxyAttribute var primaryText: String? = null
    @EpoxyAttribute var secondaryText: String? = null
    @EpoxyAttribute var resultClicked: (() -> Unit)? = null
    @EpoxyAttribute var removeRsultClicked: (() -> Unit)? = null

    override fun bind(holder: Holder) {
        // The listeners read the callbacks only when tapped, so a null callback makes that tap do
        // nothing.
        holder.topParent.setOnClickListener { resultClicked?.invoke() }
        holder.remove.setOnClickListener { removeRsultClicked?.invoke() }
        holder.resultTitle.text = primaryText
        // A null secondaryText becomes an empty string, while primaryText is assigned as is.
        holder.resultDescription.text = secondaryText ?: ""
    }

    class Holder : KotlinEpoxyHolder() {
        val topParent by bind<ConstraintLayout>(R.id.top_parent)
        val resultTitle by bind<TextView>(R.id.tv_result_title)
        val resultDescription by bind<TextView>(R.id.tv_result_description)
        val remove by bind<ImageView>(R.id.iv_remove)
    }

}
