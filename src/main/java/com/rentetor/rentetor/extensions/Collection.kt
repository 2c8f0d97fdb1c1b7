package com.rentetor.rentetor.extensions

/**
 * Returns `this` if it is not `null` nor empty, or returns `null` if the collection is `null` or empty
 */
fun <T> List<T>?.orNull(): List<T>? {
    if (this != null && this.isNotEmpty()) {
        return this
    }
    return null
}

fun <T> MutableList<T>.swap(index1: Int, index2: Int) {
    val tmp = this[index1] // 'this' corresponds to the list
    this[index1] = this[index2]
    this[index2] = tmp
}

fun <T> List<T>.swap(index1: Int, index2: Int): List<T> {
    // Swaps on a copy and returns it, leaving the receiver unchanged. Out-of-range indices throw.
    val newList = this.toMutableList()
    newList.swap(index1, index2)
    return newList.toList()
}
