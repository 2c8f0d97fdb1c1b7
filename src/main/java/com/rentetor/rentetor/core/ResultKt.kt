/*
 * Holds either a success value or a Resource.Error. mapResultData transforms only the success
 * value, and toResource converts the result into a Resource.
 */
package com.rentetor.rentetor.core

sealed class ResultKt<out SuccessType> {
    data class Success<out SuccessType>(val value: SuccessType) : ResultKt<SuccessType>()
    /**
     * Being ResultKt<Nothing>, one Failure fits any success type through covariance.
     */
    data class Failure(val error: Resource.Error) : ResultKt<Nothing>()

    fun <T> mapResultData(mapper: (SuccessType) -> T): ResultKt<T> =
        when (this) {
            is Success -> Success(mapper(value))
            is Failure -> Failure(error)
        }

    /**
     * A failure becomes a Resource.Failure with null data.
     */
    fun toResource(): Resource<SuccessType> = when (this) {
        is ResultKt.Success -> Resource.Success(value)
        is ResultKt.Failure -> Resource.Failure(null, error)
    }
}
