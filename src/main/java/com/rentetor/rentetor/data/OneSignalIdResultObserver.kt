/*
 * Maps the response of a request whose success body is a list of Empty onto the shared result. A
 * success gives Success(Unit), and either error kind gives a Failure with null data and the API
 * error. Null emissions are skipped.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.Observer
import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.network.model.Empty

class OneSignalIdResultObserver(private val result: NonnullMediatorLiveData<Resource<Unit>>) :
    Observer<RentetorApiResponse<List<Empty>>> {
    override fun onChanged(response: RentetorApiResponse<List<Empty>>?) {
        when (response) {
            null -> {}
            is RentetorApiSuccessResponse -> {
                // The list body is never read, so any success becomes Success(Unit).
                result.postValue(Resource.Success(Unit))
            }
            is RentetorApiErrorResponse -> {
                // Setting value directly needs the main thread, which is where LiveData calls its
                // observers.
                result.value = Resource.Failure(
                    null,
                    Resource.Error.from(response.apiError)
                )
            }
            is RentetorErrorResponse -> {
                result.value = Resource.Failure(
                    null,
                    Resource.Error.from(response.apiError)
                )
            }
        }
    }
}
