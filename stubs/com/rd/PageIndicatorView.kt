// Stand-in for PageIndicatorView's com.rd.PageIndicatorView (not served), written from the app's
// calls: count, setSelection(position) and setSelected(position). Draws one dot a page in a row,
// the selected one filled with a darker colour.
package com.rd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Radius, spacing and both colours are fixed here, and attrs only goes to View, whereas the
     * library's PageIndicatorView reads them from its piv_ attributes and animates the change of
     * selection.
     */
    private val radius = 3 * resources.displayMetrics.density
    private val spacing = 2 * radius
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    private val unselectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }

    var count: Int = 0
        set(value) {
            field = value.coerceAtLeast(0)
            selection = selection.coerceIn(0, (field - 1).coerceAtLeast(0))
            requestLayout()
            invalidate()
        }

    private var selection = 0

    fun setSelection(position: Int) {
        selection = position.coerceIn(0, (count - 1).coerceAtLeast(0))
        invalidate()
    }

    fun setSelected(position: Int) = setSelection(position)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = (count * 2 * radius + (count - 1).coerceAtLeast(0) * spacing).toInt() + paddingLeft + paddingRight
        val height = (2 * radius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rowWidth = count * 2 * radius + (count - 1).coerceAtLeast(0) * spacing
        var x = (width - rowWidth) / 2 + radius
        val y = height / 2f
        for (page in 0 until count) {
            canvas.drawCircle(x, y, radius, if (page == selection) selectedPaint else unselectedPaint)
            x += 2 * radius + spacing
        }
    }
}
