/*
 * Lets LoadingView be placed in Epoxy lists as a full-span, wrap-content model and be styled
 * through Paris.
 */
package com.rentetor.rentetor.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroupStyleApplier
import com.airbnb.epoxy.ModelView
import com.airbnb.paris.annotations.Style
import com.airbnb.paris.annotations.Styleable

/**
 * The loading indicator as a wrap-content Epoxy row (LoadingSimpleModelModel_).
 */
@Styleable
@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT, fullSpan = true)
class LoadingSimpleModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LoadingView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * A style built from an empty builder sets no attributes, so applying it keeps
         * LoadingView's own look.
         */
        @Style
        val DEFAULT_STYLE = ViewGroupStyleApplier.StyleBuilder().build()
    }
}
