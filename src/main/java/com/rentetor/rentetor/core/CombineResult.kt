/*
 * Holds either an emitted value or a not-yet-emitted placeholder; orNull returns the data or null.
 */
package com.rentetor.rentetor.core

sealed class CombineResult<T> {
    fun orNull(): T? = when(this) {
        is ToBeEmitted -> null
        is Emission -> data
    }

    class ToBeEmitted<T> : CombineResult<T>()
    data class Emission<T>(val data: T) : CombineResult<T>()
}
