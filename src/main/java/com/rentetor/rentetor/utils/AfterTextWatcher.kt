/*
 * Adapts TextWatcher to a single lambda: only afterTextChanged forwards the edited text to
 * callback, and the other two callbacks do nothing.
 */
package com.rentetor.rentetor.utils

import android.text.Editable
import android.text.TextWatcher

class AfterTextWatcher(val callback: (Editable) -> Unit) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        callback(s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}
