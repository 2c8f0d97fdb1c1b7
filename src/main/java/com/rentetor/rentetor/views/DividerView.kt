/*
 * Holds a single divider line. setSize sets the height of the child v_divider in dp, setPadding
 * sets equal start and end padding in dp, and setColor fills the divider from a color resource.
 * Each size is converted from dp to pixels with the display density, and the fraction is dropped.
 */
package com.rentetor.rentetor.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.rentetor.rentetor.R

class DividerView : ConstraintLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    @JvmOverloads
    fun setSize(size: Double = 1.0) {
        // For example, 1.0 dp at density 2.75 gives 2.75, which is truncated to 2 px.
        val convertedSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, size.toFloat(), resources.displayMetrics
        ).toInt()

        // The divider keeps its own width and constraints; only its height changes.
        val divider = findViewById<View>(R.id.v_divider)
        // Nothing happens if the layout has no v_divider; reassigning the params triggers a new
        // layout pass.
        divider?.layoutParams?.let { params ->
            params.height = convertedSize
            divider.layoutParams = params
        }
    }

    @JvmOverloads
    fun setPadding(size: Double = 0.0) {
        val convertedPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, size.toFloat(), resources.displayMetrics
        ).toInt()

        // Skips the call when both sides already match, which avoids a needless relayout.
        if (!(paddingStart == convertedPadding && paddingEnd == convertedPadding)) {
            setPaddingRelative(
                convertedPadding, paddingTop, convertedPadding, paddingBottom
            )
        }
    }

    @JvmOverloads
    fun setColor(@ColorRes colorRes: Int = R.color.black) {
        // Does nothing if the layout has no v_divider.
        findViewById<View>(R.id.v_divider)
            ?.setBackgroundColor(ContextCompat.getColor(context, colorRes))
    }
}
