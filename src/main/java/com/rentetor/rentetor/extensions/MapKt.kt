/*
 * Treats an empty map like null, so callers only need a null check.
 */
package com.rentetor.rentetor.extensions

fun <K, V> Map<K, V>?.orNull(): Map<K, V>? {
    return if (this.isNullOrEmpty()) null else this
}
