/*
 * Turns a Retrofit call into a RentetorApiResponse by running the request synchronously inside
 * adapt. A received response goes to RentetorApiResponse.create together with the body type and
 * the Retrofit instance. Any exception from the request or from that conversion goes to the
 * throwable overload of create, which also receives the call and the optional Chucker collector.
 */
package com.rentetor.rentetor.core

import com.chuckerteam.chucker.api.ChuckerCollector
import com.rentetor.rentetor.network.ApiError
import com.rentetor.rentetor.network.ApiErrorType
import com.rentetor.rentetor.network.BaseResponse
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.Type

class RentetorApiCallAdapter<R : Any>(
    private val responseType: Type,
    private val retrofit: Retrofit,
    private val chuckerCollector: ChuckerCollector?
) : CallAdapter<BaseResponse<R>, RentetorApiResponse<R>> {
    override fun responseType(): Type = responseType

    override fun adapt(call: Call<BaseResponse<R>>): RentetorApiResponse<R> {
        return try {
            // execute blocks the calling thread until the request finishes, so adapt returns only
            // once a result or an exception exists.
            val response = call.execute()
            RentetorApiResponse.create(response, responseType, retrofit)
        } catch (throwable: Exception) {
            try {
                RentetorApiResponse.create(
                    throwable,
                    call,
                    responseType,
                    retrofit,
                    chuckerCollector
                )
            } catch (th: Exception) {
                // Last fallback when building the error response itself throws, so adapt still
                // returns a value with the unknown-error type.
                RentetorErrorResponse(ApiError.Normal(null, ApiErrorType.UNKNOWN_ERROR))
            }
        }
    }
}
