package com.rentetor.rentetor.core

/**
 * A failure becomes a Resource.Failure with no data (the member of the same name does the work).
 */
fun <T> ResultKt<T>.toResource(): Resource<T> = when (this) {
    is ResultKt.Success -> Resource.Success(value)
    is ResultKt.Failure -> Resource.Failure(null, error)
}
