/*
 * Lets a to b to c build Triple(a, b, c) instead of a nested Pair.
 */
package com.rentetor.rentetor.extensions

infix fun <A, B, C> Pair<A, B>.to(that: C): Triple<A, B, C> = Triple(first, second, that)
