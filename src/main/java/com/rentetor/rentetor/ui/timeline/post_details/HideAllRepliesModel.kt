/*
 * Epoxy row whose only behavior is passing taps on its text view to onViewClicked. The callback is
 * lateinit, so it must be set through the builder before bind runs.
 */
package com.rentetor.rentetor.ui.timeline.post_details

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rentetor.rentetor.R
import com.rentetor.rentetor.views.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.item_hide_all_comment_replies)
abstract class HideAllRepliesModel : EpoxyModelWithHolder<HideAllRepliesModel.Holder>() {
    @EpoxyAttribute lateinit var onViewClicked: () -> Unit

    override fun bind(holder: Holder) {
        // The listener is set again on every bind, so a recycled view always calls this model's
        // callback.
        holder.tv_hide.setOnClickListener {
            onViewClicked()
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val tv_hide by bind<TextView>(R.id.tv_hide)
    }
}
