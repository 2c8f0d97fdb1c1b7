/*
 * Turns a Retrofit response or a failed call into a ResultKt, so callers get Success or Failure
 * instead of an exception. fromSuccess takes the body of a 2xx response, or converts the error
 * body for any other code, and passes it to processResponse. There, status 401 and 500 override
 * whatever was parsed. Any exception on that path goes to fromFailure, which logs the throwable to
 * Chucker, Flipper, Timber and Crashlytics and maps it to a network or generic error.
 */
package com.rentetor.rentetor.network.mapper

import com.chuckerteam.chucker.api.ChuckerCollector
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.rentetor.rentetor.DebugUtils
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.network.ApiError
import com.rentetor.rentetor.network.ApiErrorConverter
import com.rentetor.rentetor.network.ApiErrorType
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import timber.log.Timber
import java.io.IOException
import java.lang.reflect.Type
import java.net.SocketTimeoutException

object BaseResponseToResultKtMapper {

    /**
     * For a non-2xx code the error body is parsed with the converter Retrofit would use for
     * responseType, so a structured error payload can still become a meaningful Failure. If that
     * conversion throws, the body is treated as null. For example, a 404 with an unparseable body
     * ends as a generic error, while a 401 always ends as an unauthorized error.
     */
    fun <T> fromSuccess(
        response: Response<ResultKt<T>>,
        responseType: Type,
        call: Call<ResultKt<T>>,
        retrofit: Retrofit,
        chuckerCollector: ChuckerCollector?,
    ): ResultKt<T> {
        return try {
            if (response.isSuccessful) {
                val body = response.body()
                processResponse(body, response)
            } else {
                try {
                    val body = response.errorBody()?.let {
                        val converter = retrofit.responseBodyConverter<ResultKt<T>>(
                            responseType,
                            arrayOf(),
                        )

                        converter.convert(it)
                    }
                    processResponse(body, response)
                } catch (e: Exception) {
                    processResponse(null, response)
                }
            }
        } catch (e: Exception) {
            // Exceptions from either branch, including any thrown by processResponse itself, are
            // mapped as if the call had failed.
            fromFailure(e, call, chuckerCollector)
        }
    }

    /**
     * The status code wins over the body: 401 and 500 replace any parsed body, and for every other
     * code a null body becomes a generic error.
     */
    private fun <T> processResponse(
        body: ResultKt<T>?,
        response: Response<ResultKt<T>>,
    ): ResultKt<T> {
        return when {
            response.code() == 401 -> {
                ResultKt.Failure(
                    error = Resource.Error.from(
                        apiError = ApiErrorConverter.createUnauthorizedError()
                    )
                )
            }

            response.code() == 500 -> {
                // The raw error text is read only for logging and Crashlytics; the caller sees
                // just a generic error.
                val errorBody = response.errorBody()?.string()
                Timber.e("500 SERVER ERROR: $errorBody")
                FirebaseCrashlytics.getInstance().recordException(Error("500 SERVER ERROR $errorBody"))

                ResultKt.Failure(
                    error = Resource.Error.from(
                        apiError = ApiErrorConverter.createGenericError()
                    )
                )
            }

            else -> {
                body ?: ResultKt.Failure(
                    error = Resource.Error.from(
                        apiError = ApiErrorConverter.createGenericError()
                    )
                )
            }
        }
    }

    fun <T> fromFailure(
        error: Throwable,
        call: Call<ResultKt<T>>,
        chuckerCollector: ChuckerCollector?,
    ): ResultKt<T> {
        // Logging runs before mapping. Any exception thrown while logging or mapping is caught
        // below and yields an UNKNOWN_ERROR with no message.
        return try {
            chuckerCollector?.let { DebugUtils.logChuckerThrowable(error, it) }
            DebugUtils.logFlipperThrowable(error = error)

            if (error is RuntimeException) {
                Timber.e("MOSHI EXCEPTION: $error")
                FirebaseCrashlytics.getInstance().recordException(error)
            } else if (error is SocketTimeoutException) {
                // Wraps the timeout with the request URL so the Crashlytics report shows which
                // endpoint timed out.
                val exception = Error("TIMEOUT url: ${call.request().url}", error)

                Timber.e("TIMEOUT EXCEPTION: $exception")
                FirebaseCrashlytics.getInstance().recordException(exception)
            }

            // SocketTimeoutException is an IOException, so a timeout is both logged above and
            // returned as a network error. Anything else, runtime exceptions included, becomes a
            // generic error.
            when (error) {
                is IOException -> {
                    ResultKt.Failure(
                        error = Resource.Error.from(
                            apiError = ApiErrorConverter.createNetworkError()
                        ),
                    )
                }

                else -> {
                    ResultKt.Failure(
                        error = Resource.Error.from(
                            apiError = ApiErrorConverter.createGenericError()
                        ),
                    )
                }
            }
        } catch (e: Exception) {
            ResultKt.Failure(
                error = Resource.Error.from(
                    apiError = ApiError.Normal(
                        message = null,
                        type = ApiErrorType.UNKNOWN_ERROR,
                    )
                )
            )
        }
    }
}
