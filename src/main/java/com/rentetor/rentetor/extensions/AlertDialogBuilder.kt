/*
 * Builds dialogs tied to a lifecycle owner: an observer on that owner's lifecycle dismisses the
 * dialog when the owner is destroyed, so it does not stay on screen past its owner.
 */
package com.rentetor.rentetor.extensions

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

fun AlertDialog.Builder.create(lifecycleOwner: LifecycleOwner, dismissHandler: (() -> Unit)? = null): AlertDialog {
    val alertDialog = create()
    val observer = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // Only a destroy event that arrives while the dialog is still showing triggers the
            // dismissal, the observer's removal and dismissHandler, so the handler does not run
            // for ordinary dismissals.
            if (event != Lifecycle.Event.ON_DESTROY) return
            if (!alertDialog.isShowing) return

            alertDialog.dismiss()
            lifecycleOwner.lifecycle.removeObserver(this)
            dismissHandler?.invoke()
        }
    }
    lifecycleOwner.lifecycle.addObserver(observer)
    return alertDialog
}

fun AlertDialog.Builder.show(lifecycleOwner: LifecycleOwner, dismissHandler: (() -> Unit)? = null): AlertDialog {
    return this.create(lifecycleOwner, dismissHandler).apply {
        show()
    }
}
