/*
 * Finds the window's content view and infers whether the soft keyboard is shown from it.
 */
package com.rentetor.rentetor.extensions

import android.app.Activity
import android.graphics.Rect
import android.view.View

fun Activity.getRootView(): View {
    return findViewById(android.R.id.content)!!
}

fun Activity.isKeyboardOpen(): Boolean {
    val rect = Rect()
    getRootView().getWindowVisibleDisplayFrame(rect)
    // The keyboard counts as open when the visible frame is over 50dp shorter than the root view,
    // e.g. more than 100px at density 2.
    return getRootView().height - rect.height() > (Math.round(this.convertDpToPx(50f)))
}

fun Activity.isKeyboardClosed(): Boolean = !isKeyboardOpen()
