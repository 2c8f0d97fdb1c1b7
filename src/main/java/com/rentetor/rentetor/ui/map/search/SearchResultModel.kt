/*
 * Renders one result row of the map search list. bind sets the title and description and routes a
 * tap on the whole row to the optional resultClicked callback. It also passes loadingPlace to the
 * row's loading view, so each result can show its own progress state.
 */
package com.rentetor.rentetor.ui.map.search

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rentetor.rentetor.R
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.views.KotlinEpoxyHolder
import com.rentetor.rentetor.views.LoadingView

@EpoxyModelClass(layout = R.layout.item_map_search_result)
abstract class SearchResultModel : EpoxyModelWithHolder<SearchResultModel.Holder>() {

    @EpoxyAttribute var primaryText: String? = null
    @EpoxyAttribute var secondaryText: String? = null
    @EpoxyAttribute var resultClicked: (() -> Unit)? = null
    /**
     * This defaults to false unless the list owner sets it, and its value reaches the loading view
     * on every bind.
     */
    @EpoxyAttribute var loadingPlace: Boolean = false

    override fun bind(holder: Holder) {
        holder.topParent.setOnClickListener { resultClicked?.invoke() }
        holder.resultTitle.text = primaryText
        holder.resultDescription.text = secondaryText ?: ""
        holder.loading.setToVisibility(loadingPlace)
    }

    class Holder : KotlinEpoxyHolder() {
        val topParent by bind<ConstraintLayout>(R.id.top_parent)
        val resultTitle by bind<TextView>(R.id.tv_result_title)
        val resultDescription by bind<TextView>(R.id.tv_result_description)
        val loading by bind<LoadingView>(R.id.loading)
    }
}
