/*
 * Turns Retrofit outcomes for BaseResponse-wrapped calls into one of three results: a success with
 * data and meta, an API error carrying a server-reported ApiError, or a local error for network,
 * parsing or server faults. One create overload takes a thrown Throwable. The other takes a
 * received Response, whose body or error body goes through processResponse. Callers then map the
 * result to Resource or ResultKt, where both error kinds become the same failure.
 */
package com.rentetor.rentetor.core

import com.chuckerteam.chucker.api.ChuckerCollector
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.rentetor.rentetor.DebugUtils
import com.rentetor.rentetor.network.ApiErrorConverter
import com.rentetor.rentetor.network.BaseResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import timber.log.Timber
import java.io.IOException
import java.lang.reflect.Type
import java.net.SocketTimeoutException

sealed class RentetorApiResponse<T> {

    /**
     * Resource.Failure gets null as its data in both error branches, so a failure carries no
     * partial data.
     */
    fun toResource(): Resource<T> = when (this) {
        is RentetorApiSuccessResponse -> Resource.Success(data)
        is RentetorApiErrorResponse -> Resource.Failure(null, Resource.Error.from(apiError))
        is RentetorErrorResponse -> Resource.Failure(null, Resource.Error.from(apiError))
    }

    fun toResult(): ResultKt<T> = when (this) {
        is RentetorApiSuccessResponse -> ResultKt.Success(data)
        is RentetorApiErrorResponse -> ResultKt.Failure(Resource.Error.from(apiError))
        is RentetorErrorResponse -> ResultKt.Failure(Resource.Error.from(apiError))
    }

    companion object {
        fun <T> create(
            error: Throwable,
            call: Call<BaseResponse<T>>,
            responseType: Type,
            retrofit: Retrofit,
            chuckerCollector: ChuckerCollector?
        ): RentetorErrorResponse<T> {
            chuckerCollector?.let { DebugUtils.logChuckerThrowable(error, it) }
            DebugUtils.logFlipperThrowable(error)


            if (error is RuntimeException) {
                Timber.e("MOSHI EXCEPTION: $error")
                FirebaseCrashlytics.getInstance().recordException(error)
            } else if (error is SocketTimeoutException) {
                // The timeout is wrapped with the request URL so the Crashlytics report shows
                // which endpoint timed out. It still falls into the IOException branch below.
                val timeoutError = Error("TIMEOUT url: ${call.request().url}", error)

                Timber.e("TIMEOUT EXCEPTION: $timeoutError")
                FirebaseCrashlytics.getInstance().recordException(timeoutError)
            }

            // IOException covers timeouts and connection failures, which map to the network error.
            // Anything else, such as the RuntimeException logged above, becomes the generic error.
            return if (error is IOException) {
                RentetorErrorResponse(ApiErrorConverter.createNetworkError())
            } else {
                RentetorErrorResponse(ApiErrorConverter.createGenericError())
            }
        }

        fun <T> create(
            response: Response<BaseResponse<T>>, responseType: Type, retrofit: Retrofit
        ): RentetorApiResponse<T> {
            return if (response.isSuccessful) {
                processResponse(response.body(), response)
            } else {
                // A non-2xx response may still hold a BaseResponse in its error body. It is
                // converted with Retrofit's converter for responseType, and any conversion failure
                // falls back to a null body.
                try {
                    val baseResponse =
                        response.errorBody()?.let {
                            retrofit.responseBodyConverter<BaseResponse<T>>(
                                responseType, emptyArray()
                            ).convert(it)
                        }
                    processResponse(baseResponse, response)
                } catch (e: Exception) {
                    processResponse(null, response)
                }
            }
        }

        private fun <T> processResponse(
            body: BaseResponse<T>?, response: Response<BaseResponse<T>>
        ): RentetorApiResponse<T> {
            // HTTP codes are checked before the body, so a 401 gives the unauthorized error even
            // when the body parsed. A 200 with status "NOK" becomes an API error from parseError,
            // and a 200 with any other status becomes a success.
            return if (response.code() == 401) {
                RentetorApiErrorResponse(ApiErrorConverter.createUnauthorizedError())
            } else if (response.code() == 500) {
                Timber.e("500 SERVER ERROR: ${response.errorBody()?.string()}")
                RentetorErrorResponse(ApiErrorConverter.createGenericError())
            } else if (body == null) {
                RentetorErrorResponse(ApiErrorConverter.createGenericError())
            } else if (body.status.status == "NOK") {
                RentetorApiErrorResponse(ApiErrorConverter.parseError(body.status))
            } else {
                // checkNotNull throws IllegalStateException when a body without "NOK" status has
                // null data.
                RentetorApiSuccessResponse(checkNotNull(body.data), body.meta)
            }
        }
    }
}
