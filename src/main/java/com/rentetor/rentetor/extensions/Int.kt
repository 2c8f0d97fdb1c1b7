package com.rentetor.rentetor.extensions

import android.content.res.Resources

/**
 * Converts this many dp into pixels of the screen.
 */
fun Int.getPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
