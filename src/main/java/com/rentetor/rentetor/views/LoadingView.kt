/*
 * Custom frame layout that shows a spinning animated vector icon with optional text, sized and
 * padded from XML attributes. show() and hide() set both the view's visibility and the isShowing
 * flag, and each returns early if the flag already matches. onVisibilityChanged sends visibility
 * changes made from outside to those two methods. isShowing is saved in a Bundle beside the
 * superclass state and brought back through show(). onAttachedToWindow restarts the animation when
 * the view is reattached while still marked showing.
 */
package com.rentetor.rentetor.views

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.rentetor.rentetor.R
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.utils.unsynchronizedLazy
import kotlinx.android.synthetic.main.view_loading.view.*
import timber.log.Timber

open class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    FrameLayout(context, attrs, defStyleAttr) {

    private var loadingText: String = resources.getString(R.string.generic_loading)
    private var showText: Boolean = true
    /**
     * -1 means the attribute was not set, and the icon keeps its layout size.
     */
    private var loadingSize: Float = -1f
    /**
     * Also -1 when unset; the padding is applied only when >= 0, so an explicit 0 still clears the
     * icon's padding.
     */
    private var loadingPadding: Float = -1f

    private val inflater = LayoutInflater.from(this.context)

    /**
     * Built on first access, which happens in init. create can return null, so every use goes
     * through ?.
     */
    private val rotateAnimation: AnimatedVectorDrawableCompat? by unsynchronizedLazy {
        AnimatedVectorDrawableCompat.create(this.context, R.drawable.ic_loading_animated)
    }

    /**
     * Read once at construction from the visibility the superclass constructor applied, so a view
     * declared gone in XML starts with isShowing false.
     */
    open var isShowing = visibility == View.VISIBLE

    init {
        // Values are read only from the attributes given here, since no default style attribute or
        // resource is passed.
        val typeArrays = context.theme.obtainStyledAttributes(attrs, R.styleable.LoadingView, 0, 0)
        try {
            // attribute indices within R.styleable.LoadingView
            loadingSize = typeArrays.getDimension(1, -1f)
            typeArrays.getString(2)?.let { loadingText = it }
            showText = typeArrays.getBoolean(3, true)
            loadingPadding = typeArrays.getDimension(0, -1f)
        } finally {
            // Recycling in finally releases the TypedArray even if a read throws.
            typeArrays.recycle()
        }

        // attachToRoot true puts the layout's children directly under this view, and tv_loading
        // and iv_loading resolve only after this call.
        inflater.inflate(R.layout.view_loading, this, true)
        tv_loading.text = loadingText
        iv_loading.setImageDrawable(rotateAnimation)

        if (loadingSize > 0) {
            // getDimension returns pixels as a float, and toInt truncates; for example, 48.75
            // becomes a 48 by 48 icon.
            iv_loading?.layoutParams = LinearLayout.LayoutParams(loadingSize.toInt(), loadingSize.toInt())
        }

        if (loadingPadding >= 0) {
            iv_loading?.setPadding(loadingPadding.toInt(), loadingPadding.toInt(), loadingPadding.toInt(), loadingPadding.toInt())
        }
    }

    /**
     * Wraps the superclass state under "instanceState" so the isShowing flag can travel beside it.
     */
    override fun onSaveInstanceState(): Parcelable? {
        return Bundle().also { bundle ->
            bundle.putParcelable("instanceState", super.onSaveInstanceState())
            bundle.putBoolean("isShowing", isShowing)
            Timber.d("onSaveInstanceState: isShowing $isShowing")
        }
    }

    /**
     * A Bundle is unwrapped and its saved flag replayed through show() before the superclass
     * restores its own state. Any other Parcelable is passed through unchanged.
     */
    public override fun onRestoreInstanceState(state: Parcelable) {
        var stateBundle: Parcelable? = state
        if (stateBundle is Bundle) {
            val bundle = stateBundle
            stateBundle = bundle.getParcelable("instanceState")
            Timber.d("onVisibilityChanged: onRestoreInstanceState ${bundle.getBoolean("isShowing")}")
            if (bundle.getBoolean("isShowing")) {
                show()
            }
        }
        super.onRestoreInstanceState(stateBundle)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // This callback also fires when an ancestor changes visibility, and those changes are
        // ignored here.
        if (this != changedView) {
            return
        }

        if (visibility == View.VISIBLE) {
            show()
        }

        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            hide()
        }
    }

    fun show() {
        if (isShowing) return

        this.visibility = View.VISIBLE
        iv_loading.visibility = View.VISIBLE
        tv_loading.setToVisibility(showText)

        rotateAnimation?.start()
        isShowing = true
    }

    fun hide() {
        if (!isShowing) return

        // Only this view is hidden; the icon's visibility and the drawable's animation are left as
        // they are.
        this.visibility = View.GONE
        isShowing = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clearAnimation clears a view Animation only, not the animated drawable started by
        // show().
        iv_loading.clearAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Repeats the body of show() without its early return, because isShowing is already true
        // here.
        if (isShowing) {
            this.visibility = View.VISIBLE
            iv_loading.visibility = View.VISIBLE
            tv_loading.setToVisibility(showText)

            rotateAnimation?.start()
        }
    }
}
