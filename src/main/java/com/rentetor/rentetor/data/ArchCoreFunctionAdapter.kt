/*
 * Wraps a Kotlin lambda as an arch-core Function, forwarding each apply call.
 */
package com.rentetor.rentetor.data

import androidx.arch.core.util.Function

class ArchCoreFunctionAdapter(private val function: (Any?) -> Any?) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? {
        return function(input)
    }
}
