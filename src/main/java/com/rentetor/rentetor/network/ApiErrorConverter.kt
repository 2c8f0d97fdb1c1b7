/*
 * Builds ApiError values from response statuses or plain text, and also supplies fixed generic,
 * network and unauthorized errors.
 */
package com.rentetor.rentetor.network

import com.rentetor.rentetor.network.ApiErrorType.GENERIC_SERVER_ERROR
import com.rentetor.rentetor.network.ApiErrorType.NETWORK_ERROR
import com.rentetor.rentetor.network.ApiErrorType.UNAUTHORIZED_API_ERROR
import com.rentetor.rentetor.network.ApiErrorType.UNKNOWN_ERROR

/**
 * Class in charge of converting responses given from API into our [ApiError] type format
 */
object ApiErrorConverter {

    fun parseError(status: BaseResponse.Status): ApiError {
        val type = ApiErrorType.get(status.code)

        // A recognised code drops the server's text and keeps the matched type: code LOG003 gives
        // LOGIN_EMAIL_INVALID_CREDENTIALS with a null message. An unknown code keeps the server's
        // text under GENERIC_SERVER_ERROR.
        return when (val msg = status.msg) {
            is BaseResponse.Status.ErrorMessage.Normal ->
                ApiError.Normal(
                    message = if (type != null) null else msg.msg,
                    type = type ?: GENERIC_SERVER_ERROR
                )
            is BaseResponse.Status.ErrorMessage.Fields ->
                ApiError.Fields(msg.fieldsToListOfErrorsString)
        }
    }

    /**
     * Text-only errors are always typed UNKNOWN_ERROR.
     */
    fun parseError(message: String) = ApiError.Normal(message = message, type = UNKNOWN_ERROR)
    fun createGenericError() = ApiError.Normal(message = null, type = GENERIC_SERVER_ERROR)
    fun createNetworkError() = ApiError.Normal(message = null, type = NETWORK_ERROR)
    fun createUnauthorizedError() = ApiError.Normal(message = null, type = UNAUTHORIZED_API_ERROR)
}
