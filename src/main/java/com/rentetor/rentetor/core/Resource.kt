/*
 * Wraps data in one of three states, Loading, Success or Failure, each carrying optional data.
 * Failure also carries an Error, a Throwable that pairs a message with an ApiErrorType.
 * mapResourceData converts the data while keeping the state and the error.
 */
package com.rentetor.rentetor.core

import com.rentetor.rentetor.network.ApiError
import com.rentetor.rentetor.network.ApiErrorType

sealed class Resource<out DataType>(open val data: DataType?) {
    data class Loading<DataType>(override val data: DataType? = null) : Resource<DataType>(data)
    data class Success<DataType>(override val data: DataType) : Resource<DataType>(data)
    data class Failure<DataType>(override val data: DataType? = null, val error: Error) : Resource<DataType>(data)

    open class Error(
        val errorMessage: String?,
        val type: ApiErrorType
    ) : Throwable() {
        /**
         * Fixed when the object is constructed, from the constructor properties, e.g.
         * "Error(errorMessage=null, type=API_FIELDS_ERROR)" for Fields.
         */
        override val message: String? = toString()

        constructor(apiError: ApiError): this(apiError.message, apiError.type)
        constructor(message: String): this(message, ApiErrorType.UNKNOWN_ERROR)
        /**
         * A throwable whose message is null yields an empty string here, not null.
         */
        constructor(exception: Throwable): this(exception.message ?: "", ApiErrorType.UNKNOWN_ERROR)
        constructor(type: ApiErrorType): this(null, type)

        override fun toString(): String = "Error(errorMessage=$errorMessage, type=$type)"

        class Fields(val fieldsToListOfErrorsString: Map<String, List<String>>) :
            Error(null, ApiErrorType.API_FIELDS_ERROR)

        companion object {
            /**
             * Picks Fields for field-level API errors so that the per-field message map is kept.
             */
            fun from(apiError: ApiError): Error = when (apiError) {
                is ApiError.Normal -> Error(apiError)
                is ApiError.Fields ->
                    Fields(apiError.fieldsToListOfErrorsString)
            }
        }
    }

    /**
     * Success always runs the mapper; Loading and Failure run it only when their data is non-null.
     */
    fun <T> mapResourceData(mapper: (DataType) -> T): Resource<T> =
        when (this) {
            is Loading -> Loading(data?.let(mapper))
            is Success -> Success(mapper(data))
            is Failure -> Failure(data?.let(mapper), error)
        }
}
