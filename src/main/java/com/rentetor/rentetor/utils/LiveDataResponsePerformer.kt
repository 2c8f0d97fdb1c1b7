/*
 * Wraps a QuickBlox Performer in a MutableLiveData that starts the asynchronous request the first
 * time the LiveData gains an active observer. It then posts the outcome as an ApiResponse: a
 * result is first wrapped in a Retrofit success Response, and an error is converted from the
 * QBResponseException directly.
 */
package com.rentetor.rentetor.utils

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.quickblox.core.QBEntityCallback
import com.quickblox.core.exception.QBResponseException
import com.quickblox.core.server.Performer
import com.rentetor.rentetor.core.ApiResponse
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Response

class LiveDataResponsePerformer<T, R> {
    fun perform(performer: Performer<T>): MutableLiveData<ApiResponse<T>> {
        return object : MutableLiveData<ApiResponse<T>>() {
            private val started = AtomicBoolean(false)

            override fun onActive() {
                super.onActive()
                // compareAndSet lets the request start once per returned LiveData, even if
                // observers detach and reattach; later activations only see the value already
                // posted.
                if (started.compareAndSet(false, true)) {
                    performer.performAsync(object : QBEntityCallback<T> {
                        override fun onSuccess(response: T?, bundle: Bundle?) {

                            @Suppress("UNCHECKED_CAST")
                            val converted = ApiResponse.create(Response.success(response as T))
                            // postValue is used because it may be called from whichever thread the
                            // callback runs on.
                            postValue(converted)
                        }

                        override fun onError(ex: QBResponseException) {
                            postValue(ApiResponse.create(ex))
                        }
                    })
                }
            }
        }
    }
}
