/*
 * Finds a drawable resource id from a file name lowercased with English rules, and turns the
 * lookup's zero miss value into null.
 */
package com.rentetor.rentetor.utils

import android.content.Context
import java.util.Locale

object ResourceUtils {
    fun getDrawableResByFileName(context: Context, fileName: String): Int? {
        return context.resources.getIdentifier(fileName.lowercase(Locale.ENGLISH), "drawable", context.packageName).let {
            if (it != 0) {
                it
            } else {
                null
            }
        }
    }
}
