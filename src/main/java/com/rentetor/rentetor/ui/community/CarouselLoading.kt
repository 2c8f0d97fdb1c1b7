/*
 * Custom ConstraintLayout for a carousel loading state. Its only addition is setHeightRes, which
 * sizes it from a dimension resource and defaults to the carousel item height.
 */
package com.rentetor.rentetor.ui.community

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.rentetor.rentetor.R

class CarouselLoading : ConstraintLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr)

    @JvmOverloads
    fun setHeightRes(@DimenRes heightRes: Int = R.dimen.community_carousel_item_height) {
        // Needs existing layoutParams. The resource is converted to whole pixels, and assigning
        // the params again applies the new height.
        layoutParams = layoutParams.apply {
            height = resources.getDimensionPixelSize(heightRes)
        }
    }

}
