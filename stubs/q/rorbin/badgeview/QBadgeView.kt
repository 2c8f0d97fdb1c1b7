// Stand-in for BadgeView's q.rorbin.badgeview.QBadgeView (not served), written from the app's calls:
// QBadgeView(context), setBadgeGravity, setExactMode, setBadgeTextColor, setBadgeBackgroundColor,
// setGravityOffset, stroke, setBadgeTextSize, bindTarget and setBadgeNumber. It draws the number in
// a round badge over its target's corner (in the target's overlay); 0 hides it.
package q.rorbin.badgeview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import kotlin.math.max

class QBadgeView(context: Context) : View(context) {
    private var target: View? = null
    private var number = 0
    private var exactMode = false
    private var badgeGravity = Gravity.END or Gravity.TOP
    private var offset = 0f
    private val density = context.resources.displayMetrics.density
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = 11 * density
    }
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 0f
    }

    private val badge = object : Drawable() {
        override fun draw(canvas: Canvas) {
            val host = target ?: return
            if (number == 0) return
            val text = if (!exactMode && number > 99) "99+" else number.toString()
            val height = textPaint.textSize * 1.4f
            val width = max(height, textPaint.measureText(text) + height / 2)
            val left = when (badgeGravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
                Gravity.START, Gravity.LEFT -> offset
                Gravity.CENTER_HORIZONTAL -> (host.width - width) / 2
                else -> host.width - width - offset
            }
            val top = when (badgeGravity and Gravity.VERTICAL_GRAVITY_MASK) {
                Gravity.BOTTOM -> host.height - height - offset
                Gravity.CENTER_VERTICAL -> (host.height - height) / 2
                else -> offset
            }
            val radius = height / 2
            canvas.drawRoundRect(left, top, left + width, top + height, radius, radius, backgroundPaint)
            if (strokePaint.strokeWidth > 0f) {
                canvas.drawRoundRect(left, top, left + width, top + height, radius, radius, strokePaint)
            }
            val baseline = top + height / 2 - (textPaint.descent() + textPaint.ascent()) / 2
            canvas.drawText(text, left + width / 2, baseline, textPaint)
        }

        override fun setAlpha(alpha: Int) {}

        override fun setColorFilter(colorFilter: ColorFilter?) {}

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }

    private fun size(value: Float, isDpValue: Boolean) = if (isDpValue) value * density else value

    private fun refresh(): QBadgeView = apply {
        target?.let { badge.setBounds(0, 0, it.width, it.height) }
        target?.invalidate()
    }

    /** Shows the badge over [view], which draws it from now on. */
    fun bindTarget(view: View): QBadgeView {
        target?.overlay?.remove(badge)
        target = view
        view.overlay.add(badge)
        view.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> refresh() }
        return refresh()
    }

    fun setBadgeNumber(badgeNumber: Int): QBadgeView {
        number = badgeNumber
        return refresh()
    }

    fun setBadgeGravity(gravity: Int): QBadgeView {
        badgeGravity = gravity
        return refresh()
    }

    /** Off, a number over 99 shows as 99+. */
    fun setExactMode(isExact: Boolean): QBadgeView {
        exactMode = isExact
        return refresh()
    }

    fun setBadgeTextColor(color: Int): QBadgeView {
        textPaint.color = color
        return refresh()
    }

    fun setBadgeBackgroundColor(color: Int): QBadgeView {
        backgroundPaint.color = color
        return refresh()
    }

    fun setBadgeTextSize(size: Float, isSpValue: Boolean): QBadgeView {
        textPaint.textSize =
            if (isSpValue) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, resources.displayMetrics) else size
        return refresh()
    }

    /** Moves the badge in from the target's edges. */
    fun setGravityOffset(offset: Float, isDpValue: Boolean): QBadgeView {
        this.offset = size(offset, isDpValue)
        return refresh()
    }

    /** Outlines the badge. */
    fun stroke(color: Int, width: Float, isDpValue: Boolean): QBadgeView {
        strokePaint.color = color
        strokePaint.strokeWidth = size(width, isDpValue)
        return refresh()
    }
}
