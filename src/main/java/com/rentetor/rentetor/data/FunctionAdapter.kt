/*
 * Wraps a Kotlin lambda as an androidx Function, so each apply call simply invokes it.
 */
package com.rentetor.rentetor.data

import androidx.arch.core.util.Function

class FunctionAdapter<I, O>(private val function: (I) -> O) : Function<I, O> {
    override fun apply(input: I): O {
        return function.invoke(input)
    }
}
