/*
 * Wraps a Retrofit call so that every outcome of an asynchronous request reaches the caller as a
 * ResultKt. A network failure, an HTTP response, and an exception raised while mapping that
 * response are all turned into results by BaseResponseToResultKtMapper. Only enqueue is
 * overridden; the other Call methods go straight to the wrapped call. responseType gives Retrofit
 * the full ResultKt type, so the body is parsed against its type argument.
 */
package com.rentetor.rentetor.network.mapper

import com.chuckerteam.chucker.api.ChuckerCollector
import com.rentetor.rentetor.core.ResultKt
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.Callback
import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit

class ResultKtCallAdapter<T>(
    private val retrofit: Retrofit,
    private val apiResultType: ParameterizedType,
    private val chuckerCollector: ChuckerCollector?,
) : CallAdapter<ResultKt<T>, Call<ResultKt<T>>> {

    // Both responses and failures are delivered to the callback as a successful ResultKt.
    override fun adapt(call: Call<ResultKt<T>>): Call<ResultKt<T>> = object : Call<ResultKt<T>> by call {
        override fun enqueue(callback: Callback<ResultKt<T>>) {
            call.enqueue(object : Callback<ResultKt<T>> {
                override fun onFailure(call: Call<ResultKt<T>>, error: Throwable) {
                    callback.onResponse(
                        call,
                        Response.success(BaseResponseToResultKtMapper.fromFailure(error, call, chuckerCollector)),
                    )
                }

                override fun onResponse(call: Call<ResultKt<T>>, response: Response<ResultKt<T>>) {
                    // If mapping throws, the exception is turned into a failure result, so the
                    // callback still gets exactly one result.
                    val result = try {
                        BaseResponseToResultKtMapper.fromSuccess<T>(response, apiResultType, call, retrofit, chuckerCollector)
                    } catch (e: Exception) {
                        BaseResponseToResultKtMapper.fromFailure<T>(e, call, chuckerCollector)
                    }
                    callback.onResponse(call, Response.success(result))
                }
            })
        }
    }

    override fun responseType(): Type = apiResultType
}
