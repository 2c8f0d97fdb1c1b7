/*
 * Renders a section header row in an Epoxy list, made of a title, an optional view-all button and
 * an optional background. The caller sets the fields before bind runs, and bind copies them onto
 * the views that Holder looks up by id.
 */
package com.rentetor.rentetor.ui.community

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rentetor.rentetor.R
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.views.KotlinEpoxyHolder

abstract class CommunitySectionHeaderModel : EpoxyModelWithHolder<CommunitySectionHeaderModel.Holder>() {

    /**
     * This must be assigned before bind, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var title: String
    var viewAllClicked: (() -> Unit)? = null
    @JvmField var isViewAllVisible: Boolean = true
    /**
     * This is a drawable or color resource id passed to setBackgroundResource, not a packed color
     * value.
     */
    var backgroundColor: Int? = null

    override fun bind(holder: CommunitySectionHeaderModel.Holder) {
        // The mutable property is copied to a local so the null check below can smart-cast it.
        val localBackgroundColor = backgroundColor
        holder.tv_section_header_title.text = title
        // The button shows only when a handler exists and the flag is true. A handler alone, with
        // the flag false, keeps it hidden.
        holder.btn_view_all.setToVisibility(viewAllClicked != null && isViewAllVisible)
        viewAllClicked?.let { clicked -> holder.btn_view_all.setOnClickListener { clicked() } }
        if (localBackgroundColor != null) {
            holder.top_parent.setBackgroundResource(localBackgroundColor)
        } else {
            // Resource id 0 removes the background, so a reused view doesn't keep an earlier
            // header's background.
            holder.top_parent.setBackgroundResource(0)
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val tv_section_header_title by bind<TextView>(R.id.tv_section_header_title)
        val btn_view_all by bind<Button>(R.id.btn_view_all)
        val top_parent by bind<View>(R.id.top_parent)
    }
}
