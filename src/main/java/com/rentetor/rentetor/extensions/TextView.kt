/*
 * Shows the TextView for non-null text and hides it for null.
 */
package com.rentetor.rentetor.extensions

import android.widget.TextView

var TextView.optionalText: String?
    get() = text.toString()
    set(value) {
        toVisibility = value != null
        text = value
    }
