/*
 * Row layout whose child TextView, looked up by id tv_text on every call, takes text, a text
 * appearance style and margins. Margins arrive in dp through Margins, each side is converted to
 * pixels, and a null side falls back to the child's current pixel margin. The pixel values then go
 * to a private extension that writes them into the child's MarginLayoutParams and requests layout.
 * Each setter needs that child to be present already.
 */
package com.rentetor.rentetor.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.rentetor.rentetor.R

class TextRowView : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setText(text: CharSequence) {
        findViewById<TextView>(R.id.tv_text).text = text
    }

    /**
     * Applies the given margins (in dp) to the text view; a null side keeps its current margin.
     */
    @JvmOverloads
    fun setMarginsDp(
        margins: Margins = Margins()
    ) {
        // Each side converts dp to pixels with the display density and truncates: at density 2.75,
        // 5 dp gives 13.75 and becomes 13. A null side keeps the current margin, or 0 if the
        // child's params carry no margins.
        findViewById<TextView>(R.id.tv_text).apply {
            setMargins(
                margins.leftDp?.let {
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, it.toFloat(), this@TextRowView.resources.displayMetrics
                    ).toInt()
                } ?: (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                margins.topDp?.let {
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, it.toFloat(), this@TextRowView.resources.displayMetrics
                    ).toInt()
                } ?: (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                margins.rightDp?.let {
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, it.toFloat(), this@TextRowView.resources.displayMetrics
                    ).toInt()
                } ?: (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                margins.bottomDp?.let {
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, it.toFloat(), this@TextRowView.resources.displayMetrics
                    ).toInt()
                } ?: (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            )
        }
    }

    /**
     * Defaults reuse the current margins, so omitted sides stay as they are; when the params are
     * not MarginLayoutParams, nothing changes.
     */
    private fun View.setMargins(
        left: Int = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
        top: Int = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
        right: Int = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
        bottom: Int = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    ) {
        if (this.layoutParams is ViewGroup.MarginLayoutParams) {
            (this.layoutParams as ViewGroup.MarginLayoutParams).setMargins(left, top, right, bottom)
            // Editing the params in place does not by itself trigger a relayout, so one is
            // requested here.
            requestLayout()
        }
    }

    fun setTextAppearance(styleId: Int) {
        findViewById<TextView>(R.id.tv_text).setTextAppearance(styleId)
    }

    data class Margins(
        val leftDp: Int? = null,
        val topDp: Int? = null,
        val rightDp: Int? = null,
        val bottomDp: Int? = null
    )
}
