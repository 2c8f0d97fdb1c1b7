package com.rentetor.rentetor.core

/**
 * The outcome of a call that only its success is read from.
 */
sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()
}
