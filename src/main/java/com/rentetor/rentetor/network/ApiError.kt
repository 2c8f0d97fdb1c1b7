/*
 * Represents API errors either as a typed message or as per-field validation messages.
 */
package com.rentetor.rentetor.network

sealed class ApiError(
    open val message: String?,
    open val type: ApiErrorType
) {

    data class Normal(
        override val message: String?,
        override val type: ApiErrorType
    ) : ApiError(message, type)

    /**
     * Maps each field name to its error strings. For this kind, message is always null.
     */
    data class Fields(
        val fieldsToListOfErrorsString: Map<String, List<String>>
    ) : ApiError(
        message = null,
        type = ApiErrorType.API_FIELDS_ERROR
    )
}
