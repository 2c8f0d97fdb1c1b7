package com.rentetor.rentetor.extensions

/**
 * Makes a `when` an expression, so that the compiler asks for every case.
 */
val <T> T.exhaustive: T
    get() = this

/**
 * Runs the block only when both values are there.
 */
fun <A : Any, B : Any, R> safeLet(first: A?, second: B?, block: (A, B) -> R): R? =
    if (first != null && second != null) block(first, second) else null
