/*
 * Binds a paged list's network state to three views found lazily through KotlinEpoxyHolder.bind.
 * bind() picks a single Resource state and then shows or hides the loading indicator, the error
 * text and the retry button from it. The retry button forwards clicks to onRetryClicked.
 */
package com.rentetor.rentetor.views

import android.widget.Button
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.extensions.setToVisibility

/**
 * The row below a paged list that shows its network state: the loading indicator while loading,
 * the error with a retry button on failure, nothing on success. The first state set of
 * networkState..networkState3 is shown.
 */
@EpoxyModelClass(layout = R.layout.item_network_state)
abstract class LoadingModel : EpoxyModelWithHolder<LoadingModel.Holder>() {

    @EpoxyAttribute
    @JvmField
    var networkState: Resource<out Any>? = null

    /**
     * Unlike the other three fields, this one is typed Resource<Any>, with wildcards suppressed in
     * its Java signature.
     */
    @EpoxyAttribute
    @JvmField
    var networkState1: @JvmSuppressWildcards Resource<Any>? = null

    @EpoxyAttribute
    @JvmField
    var networkState2: Resource<out Any>? = null

    @EpoxyAttribute
    @JvmField
    var networkState3: Resource<out Any>? = null

    /**
     * DoNotHash leaves the lambda out of the model's equality, so passing a new lambda instance
     * alone does not count as a change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    @JvmField
    var onRetryClicked: (() -> Unit)? = null

    override fun bind(holder: Holder) {
        // The first non-null field wins: networkState null, networkState1 Loading and
        // networkState2 Failure shows only the loading indicator. When all four are null,
        // everything is hidden.
        val state = networkState ?: networkState1 ?: networkState2 ?: networkState3
        if (state is Resource.Loading) holder.lv_loading.show() else holder.lv_loading.hide()

        val error = (state as? Resource.Failure)?.error
        holder.tv_error.setToVisibility(error != null)
        holder.btn_retry.setToVisibility(error != null)
        if (error != null) {
            // The server message comes first; when it is null, the text falls back to the string
            // resource of the error's type.
            holder.tv_error.text = error.errorMessage
                ?: holder.tv_error.context.getString(error.type.stringRes)
        }
        // The listener is set on every bind and reads onRetryClicked only at click time; a null
        // callback makes the click do nothing.
        holder.btn_retry.setOnClickListener { onRetryClicked?.invoke() }
    }

    class Holder : KotlinEpoxyHolder() {
        /**
         * Each view is looked up on first access. A layout without the id throws
         * IllegalStateException at that point rather than when the view is bound.
         */
        val lv_loading by bind<LoadingView>(R.id.lv_loading)
        val tv_error by bind<TextView>(R.id.tv_error)
        val btn_retry by bind<Button>(R.id.btn_retry)
    }
}
