/*
 * Rounds up to at most one decimal, e.g. 2.31 gives "2.4".
 */
package com.rentetor.rentetor.extensions

import java.math.RoundingMode
import java.text.DecimalFormat

val df = DecimalFormat("#.#").also {
    it.roundingMode = RoundingMode.CEILING
}

fun Double.formatToFirstDecimalPlace(): String = df.format(this)
