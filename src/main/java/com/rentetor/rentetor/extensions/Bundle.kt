/*
 * Reads optional numbers from a Bundle by passing each type's MIN_VALUE as the default, so an
 * absent key comes back as null.
 */
package com.rentetor.rentetor.extensions

import android.os.Bundle

fun Bundle.getNullableLongExtra(key: String): Long? {
    val default = Long.MIN_VALUE
    val long = this.getLong(key, default)
    // A stored value equal to the default, such as Long.MIN_VALUE, also comes back as null.
    if (long != default) return long
    return null
}

fun Bundle.getNullableIntExtra(key: String): Int? {
    val default = Int.MIN_VALUE
    val int = this.getInt(key, default)
    if (int != default) return int
    return null
}

fun Bundle.getNullableFloatExtra(key: String): Float? {
    val default = Float.MIN_VALUE
    val float = this.getFloat(key, default)
    if (float != default) return float
    return null
}

fun Bundle.getNullableDoubleExtra(key: String): Double? {
    val default = Double.MIN_VALUE
    val decimal = this.getDouble(key, default)
    if (decimal != default) return decimal
    return null
}
