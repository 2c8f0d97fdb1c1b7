/*
 * Keeps at most one tracked text watcher per EditText in a view tag, so setting a new action
 * replaces the old one and programmatic text can bypass it.
 */
package com.rentetor.rentetor.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.annotation.StringRes
import com.rentetor.rentetor.R
import com.rentetor.rentetor.utils.AfterTextWatcher

fun EditText.setTextChangedListener(action: ((editable: Editable) -> Unit)?) {
    val watcher = action?.let {
        AfterTextWatcher(it)
    }
    when {
        watcher == null -> this.clearTextChangedListener()
        else -> {
            // The previous tracked watcher is removed first so that an edit does not fire two
            // actions, while a null action only clears the tracked watcher.
            if (this.watcher != null) {
                this.clearTextChangedListener()
            }
            this.addTextChangedListener(watcher)
            this.watcher = watcher
        }
    }
}

private fun EditText.clearTextChangedListener() {
    this.watcher?.let {
        this.removeTextChangedListener(it)
    }
    this.watcher = null
}

private var EditText.watcher: TextWatcher?
    get() = getTag(R.id.tag_edittext_watchers) as? TextWatcher
    set(value) {
        setTag(R.id.tag_edittext_watchers, value)
    }

/**
 * The tracked watcher is detached around setText so that programmatic changes do not reach the
 * action, while watchers added by other means still fire.
 */
fun EditText.setTextWithoutWatcher(text: CharSequence?) {
    val watcher = this.watcher

    watcher?.let { this.removeTextChangedListener(it) }

    this.setText(text)

    watcher?.let { this.addTextChangedListener(it) }
}

fun EditText.setTextWithoutWatcher(@StringRes resid: Int) {
    val watcher = this.watcher

    watcher?.let { this.removeTextChangedListener(it) }

    this.setText(resid)

    watcher?.let { this.addTextChangedListener(it) }
}
