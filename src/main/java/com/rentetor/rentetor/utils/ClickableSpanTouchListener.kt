package com.rentetor.rentetor.utils

import android.annotation.SuppressLint
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * Makes the [ClickableSpan]s of [spanned] tappable in the TextView it is set on, without a
 * movement method: a touch on a span is consumed and the span clicked on release, a touch anywhere
 * else is left to the view (and its parent) as usual.
 */
class ClickableSpanTouchListener(private val spanned: Spanned) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val textView = v as? TextView ?: return false
        val action = event.actionMasked
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP) return false
        val span = spanAt(textView, event) ?: return false
        if (action == MotionEvent.ACTION_UP) {
            span.onClick(textView)
        }
        return true
    }

    private fun spanAt(textView: TextView, event: MotionEvent): ClickableSpan? {
        val layout = textView.layout ?: return null
        val x = event.x.toInt() - textView.totalPaddingLeft + textView.scrollX
        val y = event.y.toInt() - textView.totalPaddingTop + textView.scrollY
        val line = layout.getLineForVertical(y)
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) return null
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        return spanned.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull()
    }
}
