/*
 * Detects the soft keyboard after each global layout by comparing the window's height with the
 * bottom of its visible frame. Subclasses start it with internalListen, which replaces any earlier
 * listener and registers a lifecycle observer that unregisters everything on ON_DESTROY. The
 * listener hears only changes of state, not every layout.
 */
package com.rentetor.rentetor.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Watches the layout of [activity]'s window and tells the listener when the soft keyboard opens
 * or closes: the keyboard counts as open when it covers more than [KEYBOARD_MIN_RATIO] of the
 * window. Listening stops when [lifecycleOwner] is destroyed.
 */
open class BaseKeyboardObserver(
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner
) {
    private var listener: OnKeyboardListener? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var isShowing = false

    private val rootView: View
        get() = activity.window.decorView

    protected fun internalListen(onKeyboardListener: OnKeyboardListener) {
        // An already destroyed owner sends no ON_DESTROY to a new observer, so the call is ignored
        // rather than left registered.
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        // Removes a previous layout listener so at most one is registered on the decor view.
        stopListening()
        listener = onKeyboardListener
        val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { onLayout() }
        layoutListener = globalLayoutListener
        rootView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    stopListening()
                }
            }
        })
    }

    private fun onLayout() {
        val visibleFrame = Rect()
        rootView.getWindowVisibleDisplayFrame(visibleFrame)
        val windowHeight = rootView.height
        // Before the first layout the height is 0, which gives no usable threshold, so the pass is
        // skipped.
        if (windowHeight == 0) return
        // Example: a height of 2000 and a visible bottom of 1400 give 600, which is above 2000 ×
        // 0.15 = 300, so the keyboard counts as shown.
        val keyboardSize = (windowHeight - visibleFrame.bottom).coerceAtLeast(0)
        val isShow = keyboardSize > windowHeight * KEYBOARD_MIN_RATIO
        if (isShow != isShowing) {
            isShowing = isShow
            // The size is reported only while shown; a hide reports 0.
            listener?.onKeyboardChange(isShow, if (isShow) keyboardSize else 0)
        }
    }

    private fun stopListening() {
        layoutListener?.let { rootView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        layoutListener = null
        listener = null
    }

    companion object {
        private const val KEYBOARD_MIN_RATIO = 0.15f
    }
}
