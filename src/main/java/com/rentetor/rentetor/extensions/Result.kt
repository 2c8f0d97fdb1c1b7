package com.rentetor.rentetor.extensions

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt

/**
 * Runs the action with the error of a failure, and hands the result on unchanged.
 */
fun <T> ResultKt<T>.doOnFailure(action: (Resource.Error) -> Unit): ResultKt<T> {
    if (this is ResultKt.Failure) action(error)
    return this
}
