/*
 * Wraps a Context so callers can look up strings, plural strings and dimensions by resource id
 * without holding the Context themselves. Each method forwards straight to the Context or its
 * Resources.
 */
package com.rentetor.rentetor.data

import android.content.Context
import androidx.annotation.DimenRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import com.rentetor.rentetor.extensions.getStringWithMaxCount

class ResourceProvider(private val context: Context) {

    fun getString(@StringRes resId: Int) = context.getString(resId)

    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String {
        return context.getString(resId, *formatArgs)
    }

    fun getQuantityString(@PluralsRes resId: Int, quantity: Int, vararg formatArgs: Any): String {
        return context.resources.getQuantityString(resId, quantity, *formatArgs)
    }

    fun getDimension(@DimenRes resId: Int): Float {
        return context.resources.getDimension(resId)
    }

    /**
     * Delegates to the Context extension of the same name and spreads the format arguments into
     * it.
     */
    fun getStringWithMaxCount(@StringRes resId: Int, vararg formatArgs: Any): String{
        return context.getStringWithMaxCount(resId, *formatArgs)
    }
}
