package com.rentetor.rentetor.extensions

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.network.ApiErrorType

/**
 * Steps on a [ResultKt] as the data layer chains them: each step runs only on a success, and a
 * failure passes through unchanged.
 */
suspend fun <T, R> ResultKt<T>.then(next: suspend (T) -> ResultKt<R>): ResultKt<R> = when (this) {
    is ResultKt.Success -> next(value)
    is ResultKt.Failure -> this
}

suspend fun <T> ResultKt<T>.doOnSuccess(action: suspend (T) -> Unit): ResultKt<T> {
    if (this is ResultKt.Success) action(value)
    return this
}

fun <T> ResultKt<T>.toCompletable(): ResultKt<Unit> = mapResultData { }

fun Throwable.toResult(): ResultKt<Nothing> = ResultKt.Failure(Resource.Error(this))

fun ApiErrorType.toResult(): ResultKt<Nothing> = ResultKt.Failure(Resource.Error(this))

