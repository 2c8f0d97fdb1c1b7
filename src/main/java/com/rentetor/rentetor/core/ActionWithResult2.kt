/*
 * Works like ActionWithResult but is itself the result LiveData: the mediator copies every value
 * of the switched LiveData into itself. Sources are observed only while this object has active
 * observers.
 */
package com.rentetor.rentetor.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.snakydesign.livedataextensions.switchMapLives

class ActionWithResult2<RequestType, ResultType>(
    transformer: (RequestType) -> LiveData<ResultType>
) : MediatorLiveData<ResultType>() {
    private val requestLiveData = ActionEvent<RequestType>()
    private val result: LiveData<ResultType> = requestLiveData.switchMapLives(transformer)

    init {
        addSource(result, ::setValue)
    }

    fun call(request: RequestType) {
        requestLiveData.call(request)
    }
}

fun <ResultType> ActionWithResult2<Unit, ResultType>.call() = call(Unit)
