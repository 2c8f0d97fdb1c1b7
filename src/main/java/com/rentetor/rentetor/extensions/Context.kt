package com.rentetor.rentetor.extensions

import android.content.Context
import android.util.TypedValue
import androidx.annotation.StringRes

/**
 * Version of [Context.getString] that allows to cap the maximum count of a given parameter given
 *
 * A parameter to cap is passed as a Pair of the value and its Int max count.
 * When the count of the parameter is under the max count supplied, will show it like usual, otherwise will show as
 * +<MAX COUNT>. Example is likes max count is 1000, if likes is 999999, will show it as:
 *      +1000
 * Otherwise, like if is 103, will show it as:
 *      103
 */
fun Context.getStringWithMaxCount(@StringRes resId: Int, vararg formatArgs: Any?): String {
    // Each Pair is replaced by its capped text. All other arguments pass through unchanged and in
    // order.
    val newArgs = formatArgs.fold(ArrayList<Any?>(formatArgs.size)) { list, arg ->
        list.add(
            if (arg is Pair<*, *>) {
                val innerArg = arg.first
                // The second element must be an Int, or the cast throws ClassCastException.
                val maxCount = arg.second as Int
                when (innerArg) {
                    is Int -> {
                        if (innerArg <= maxCount) {
                            innerArg.toString()
                        } else {
                            "+$maxCount"
                        }
                    }
                    is Long -> {
                        val longMaxCount = maxCount.toLong()
                        if (innerArg <= longMaxCount) {
                            innerArg.toString()
                        } else {
                            "+$longMaxCount"
                        }
                    }
                    is String -> {
                        // A String count must parse as a Long, or toLong throws
                        // NumberFormatException. "0042" shows as 42.
                        val longMaxCount = maxCount.toLong()
                        if (innerArg.toLong() <= longMaxCount) {
                            innerArg.toLong().toString()
                        } else {
                            "+$longMaxCount"
                        }
                    }
                    is Float -> {
                        // Float and Double caps are formatted with a decimal, so a max of 1000
                        // shows as +1000.0.
                        val floatMaxCount = maxCount.toFloat()
                        if (innerArg <= floatMaxCount) {
                            innerArg.toString()
                        } else {
                            "+$floatMaxCount"
                        }
                    }
                    is Double -> {
                        val doubleMaxCount = maxCount.toDouble()
                        if (innerArg <= doubleMaxCount) {
                            innerArg.toString()
                        } else {
                            "+$doubleMaxCount"
                        }
                    }
                    else -> {
                        // Any other type of first element, including null, is rejected.
                        throw UnsupportedOperationException()
                    }
                }
            } else
                arg
        )
        list
    }

    return getString(resId, *newArgs.toTypedArray())
}

fun Context.convertDpToPx(dp: Float) : Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
}
