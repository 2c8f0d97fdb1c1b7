/*
 * Adapts a Retrofit call into a LiveData that starts the request asynchronously the first time it
 * gains an active observer, then posts one RentetorApiResponse. The success callback builds the
 * result from the Retrofit Response and falls back to the throwable overload of create if that
 * throws. The failure callback uses the throwable overload directly. In either callback, if
 * building the error also throws, an unknown-error RentetorErrorResponse is posted, so each
 * callback posts exactly one value.
 */
package com.rentetor.rentetor.core

import androidx.lifecycle.LiveData
import com.chuckerteam.chucker.api.ChuckerCollector
import com.rentetor.rentetor.network.ApiError
import com.rentetor.rentetor.network.ApiErrorType
import com.rentetor.rentetor.network.BaseResponse
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

class RentetorApiLiveDataCallAdapter<R>(
    private val responseType: Type,
    private val retrofit: Retrofit,
    private val chuckerCollector: ChuckerCollector?
) : CallAdapter<BaseResponse<R>, LiveData<RentetorApiResponse<R>>> {
    override fun responseType(): Type = responseType

    override fun adapt(call: Call<BaseResponse<R>>): LiveData<RentetorApiResponse<R>> {
        return object : LiveData<RentetorApiResponse<R>>() {
            /**
             * onActive runs again whenever observers come back after going inactive, and a
             * Retrofit Call can be enqueued only once, so this flag keeps the request to a single
             * run.
             */
            private val started = AtomicBoolean(false)
            override fun onActive() {
                super.onActive()
                // Only the first activation wins the compareAndSet; later observers receive the
                // last posted value and no new request is made.
                if (started.compareAndSet(false, true)) {
                    call.enqueue(object : Callback<BaseResponse<R>> {
                        override fun onResponse(
                            call: Call<BaseResponse<R>>,
                            response: Response<BaseResponse<R>>
                        ) {
                            // Conversion of the HTTP response can throw, for example while reading
                            // an error body, so it is guarded here.
                            val apiResponse = try {
                                RentetorApiResponse.create(response, responseType, retrofit)
                            } catch (th: Exception) {
                                try {
                                    RentetorApiResponse.create(
                                        th,
                                        call,
                                        responseType,
                                        retrofit,
                                        chuckerCollector
                                    )
                                } catch (th: Exception) {
                                    RentetorErrorResponse(ApiError.Normal(null, ApiErrorType.UNKNOWN_ERROR))
                                }
                            }
                            // postValue is used instead of setValue because the callback is not
                            // guaranteed to run on the main thread.
                            postValue(apiResponse)
                        }

                        // Reached when no HTTP response exists, such as on an I/O error, so only
                        // the throwable and the call are available.
                        override fun onFailure(call: Call<BaseResponse<R>>, throwable: Throwable) {
                            val apiResponse = try {
                                RentetorApiResponse.create(
                                    throwable,
                                    call,
                                    responseType,
                                    retrofit,
                                    chuckerCollector
                                )
                            } catch (th: Exception) {
                                RentetorErrorResponse(ApiError.Normal(null, ApiErrorType.UNKNOWN_ERROR))
                            }
                            postValue(apiResponse)
                        }
                    })
                }
            }
        }
    }
}
