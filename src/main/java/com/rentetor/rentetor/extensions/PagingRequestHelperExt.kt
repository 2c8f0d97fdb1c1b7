/*
 * Turns PagingRequestHelper status reports into a LiveData of Resource<Unit>. A running request
 * takes precedence over an error, and only a report with neither counts as success.
 */
package com.rentetor.rentetor.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rentetor.rentetor.core.PagingRequestHelper
import com.rentetor.rentetor.core.Resource

/**
 * Returns the error of the first request type that has one. first() throws if none has one, so
 * this is only called after hasError() is true.
 */
private fun PagingRequestHelper.StatusReport.getErrorMessage(): Resource.Error =
    PagingRequestHelper.RequestType.values().mapNotNull {
        return@mapNotNull getErrorFor(it)
    }.first()

fun PagingRequestHelper.createStatusLiveData(): LiveData<Resource<Unit>> {
    val liveData = MutableLiveData<Resource<Unit>>()
    addListener { report ->
        when {
            // postValue lets the listener deliver reports from any thread.
            report.hasRunning() -> liveData.postValue(Resource.Loading(Unit))
            report.hasError() -> liveData.postValue(Resource.Failure(data = Unit, error = report.getErrorMessage()))
            else -> liveData.postValue(Resource.Success(Unit))
        }
    }
    return liveData
}
