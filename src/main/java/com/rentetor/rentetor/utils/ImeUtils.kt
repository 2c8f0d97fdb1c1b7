/*
 * Both helpers fetch the InputMethodManager from the view's context and return at once when the
 * view is null or the service is not an InputMethodManager.
 */
package com.rentetor.rentetor.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows or hides the soft keyboard for a view.
 */
object ImeUtils {

    fun showIme(view: View?) {
        view ?: return
        // Focus comes first because the soft keyboard serves the focused view.
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideIme(view: View?) {
        view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Hiding goes through the view's window token, so any view in the same window will do; 0
        // passes no flags.
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
