/*
 * Reacts to an add-reminder network response. A success logs an "Add_tryout" analytics event and
 * queues AddReminderRunnable on the disk executor; the runnable reads ourOwnUserId from this
 * observer to clear that user's timeline entry. Either error type puts a Failure with the API
 * error into result at once.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.Observer
import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.network.model.ReminderPlaceResult

class AddReminderObserver (
    val repository: PlacesRepository,
    private val throwable: Throwable,
    val ourOwnUserId: Long,
    val result: NonnullMediatorLiveData<Resource<Unit>>
) : Observer<RentetorApiResponse<ReminderPlaceResult>> {
    override fun onChanged(response: RentetorApiResponse<ReminderPlaceResult>) {
        when (response) {
            is RentetorApiSuccessResponse -> {
                repository.analyticsHelper.logAnalyticsEvents("Add_tryout", throwable, mapOf("PlaceName" to response.data.place.name,
                    "PlaceId" to response.data.place_id.toString() ))
                repository.appExecutors.diskIO().execute(AddReminderRunnable(this, response))
            }
            is RentetorApiErrorResponse -> {
                // The Failure has no data, only the wrapped API error. The value is set directly
                // because LiveData delivers onChanged on the main thread.
                result.value = Resource.Failure(null, Resource.Error(response.apiError))

            }

            is RentetorErrorResponse -> {
                result.value = Resource.Failure(null, Resource.Error(response.apiError))
            }
        }
    }
}
