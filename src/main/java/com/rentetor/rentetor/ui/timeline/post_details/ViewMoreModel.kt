/*
 * Defines the Epoxy row for a "view more" action that can show a loading state. Epoxy compares
 * models by their hashed attributes, so a change to isLoading rebinds the row, while a new click
 * lambda alone does not.
 */
package com.rentetor.rentetor.ui.timeline.post_details

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rentetor.rentetor.R
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.views.KotlinEpoxyHolder
import com.rentetor.rentetor.views.LoadingView

@EpoxyModelClass
abstract class ViewMoreModel : EpoxyModelWithHolder<ViewMoreModel.Holder>() {

    @EpoxyAttribute
    @JvmField
    var isLoading = false

    /**
     * Marked DoNotHash so that a freshly created lambda on each build does not count as a model
     * change; it must be set before binding because it is lateinit.
     */
    @EpoxyAttribute(DoNotHash)
    lateinit var onViewMoreClicked: () -> Unit

    override fun bind(holder: Holder) {
        holder.tv_view_more.setOnClickListener { onViewMoreClicked() }

        // The listener is always attached, but turning off clickability while loading blocks
        // repeated requests; the same flag also sets whether the loading view is shown.
        holder.tv_view_more.isClickable = !isLoading
        holder.lv_view_more_loading.setToVisibility(isLoading)
    }

    class Holder : KotlinEpoxyHolder() {

        val tv_view_more by bind<TextView>(R.id.tv_view_more)
        val lv_view_more_loading by bind<LoadingView>(R.id.lv_view_more_loading)
    }
}
