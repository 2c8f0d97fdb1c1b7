/*
 * Maps a Retrofit response or a thrown error onto the two response kinds.
 */
package com.rentetor.rentetor.core

import retrofit2.Response

/**
 * Common class for all api responses. Its create methods build the
 * correct subclass of [ApiResponse].
 */
@Suppress("unused")
sealed class ApiResponse<T> {
    companion object {
        fun <T> create(error: Throwable) =
            ApiErrorResponse<T>(error.message ?: "unknown error")

        @Suppress("CascadeIf")
        fun <T> create(response: Response<T>): ApiResponse<T> =
            if (response.isSuccessful)
                response.body()?.let {
                    ApiSuccessResponse(it, response.headers()?.get("link"))
                } ?: ApiErrorResponse("unknown error")
            else
                response.errorBody()?.string()
                    .let { if (it.isNullOrEmpty()) response.message() else it }
                    ?.let { ApiErrorResponse(it) }
                    ?: ApiErrorResponse("unknown error")
    }
}
