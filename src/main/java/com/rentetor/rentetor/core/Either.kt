/*
 * Holds one of two values, a Left A or a Right B.
 */
package com.rentetor.rentetor.core

sealed class Either<A, B> {
    class Left<A, B>(val left: A) : Either<A, B>()
    class Right<A, B>(val right: B) : Either<A, B>()
}
