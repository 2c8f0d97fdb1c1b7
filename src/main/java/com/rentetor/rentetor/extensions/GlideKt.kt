/*
 * Wraps Glide's blocking FutureTarget.get() in a suspending IO-dispatcher call and in a form that
 * returns null on error.
 */
package com.rentetor.rentetor.extensions

import com.bumptech.glide.request.FutureTarget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <R : Any> FutureTarget<R>.await() = withContext(Dispatchers.IO) {
    get()
}

fun <R : Any> FutureTarget<R>.getOrNull(): R? {
    return try {
        get()
    } catch (e: Exception) {
        null
    }
}
