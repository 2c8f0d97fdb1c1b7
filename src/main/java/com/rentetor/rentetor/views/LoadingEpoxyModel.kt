/*
 * Wraps LoadingView as an Epoxy model view that takes its parent's full width and height and spans
 * every column of a grid layout. It also gives the view an empty default style so it can be
 * styled.
 */
package com.rentetor.rentetor.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroupStyleApplier
import com.airbnb.epoxy.ModelView
import com.airbnb.paris.annotations.Style
import com.airbnb.paris.annotations.Styleable

/**
 * The loading indicator as an Epoxy row filling its parent (LoadingEpoxyModelModel_).
 */
@Styleable
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_MATCH_HEIGHT, fullSpan = true)
class LoadingEpoxyModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LoadingView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * The style is built from an empty StyleBuilder, so the default style sets no attributes.
         */
        @Style
        val DEFAULT_STYLE = ViewGroupStyleApplier.StyleBuilder().build()
    }
}
