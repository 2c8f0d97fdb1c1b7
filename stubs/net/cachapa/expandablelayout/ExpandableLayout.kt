// Stand-in for net.cachapa.expandablelayout.ExpandableLayout (not served), written from the app's
// calls: toggle() and setOnExpansionUpdateListener { expansionFraction, state -> }. A FrameLayout
// that starts collapsed and, on toggle, animates its height between nothing and its content's.
package net.cachapa.expandablelayout

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.roundToInt

class ExpandableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun interface OnExpansionUpdateListener {
        fun onExpansionUpdate(expansionFraction: Float, state: Int)
    }

    private var expansion = 0f
    private var state = State.COLLAPSED
    private var animator: ValueAnimator? = null
    private var listener: OnExpansionUpdateListener? = null

    fun setOnExpansionUpdateListener(listener: OnExpansionUpdateListener?) {
        this.listener = listener
    }

    /** Expands when collapsed or collapsing, collapses otherwise. */
    fun toggle() {
        val expand = state == State.COLLAPSED || state == State.COLLAPSING
        animator?.cancel()
        state = if (expand) State.EXPANDING else State.COLLAPSING
        animator = ValueAnimator.ofFloat(expansion, if (expand) 1f else 0f).apply {
            duration = DURATION_MILLIS
            addUpdateListener { setExpansion(it.animatedValue as Float) }
            start()
        }
    }

    private fun setExpansion(fraction: Float) {
        expansion = fraction
        if (fraction == 0f) state = State.COLLAPSED else if (fraction == 1f) state = State.EXPANDED
        requestLayout()
        listener?.onExpansionUpdate(fraction, state)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, (measuredHeight * expansion).roundToInt())
    }

    object State {
        const val COLLAPSED = 0
        const val COLLAPSING = 1
        const val EXPANDING = 2
        const val EXPANDED = 3
    }

    private companion object {
        const val DURATION_MILLIS = 300L
    }
}
