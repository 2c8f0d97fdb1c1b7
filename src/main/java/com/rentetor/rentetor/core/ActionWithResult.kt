/*
 * Pairs a one-shot request event with a result LiveData. Each call emits the request, and
 * switchMapLives swaps the result to the LiveData the transformer builds for it.
 */
package com.rentetor.rentetor.core

import androidx.lifecycle.LiveData
import com.snakydesign.livedataextensions.switchMapLives

class ActionWithResult<RequestType, ResultType>(
    transformer: (RequestType) -> LiveData<Resource<ResultType>>
) {
    val requestLiveData = ActionEvent<RequestType>()
    val result: LiveData<Resource<ResultType>> = requestLiveData.switchMapLives(transformer)

    fun call(request: RequestType) {
        requestLiveData.call(request)
    }
}

fun <ResultType> ActionWithResult<Unit, ResultType>.call() = call(Unit)
