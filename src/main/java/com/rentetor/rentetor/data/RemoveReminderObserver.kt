/*
 * Handles the server's answer to removing a reminder. On success the reminder row is deleted on
 * the disk IO executor and Resource.Success is posted. Either error type sets Resource.Failure
 * with the API error at once.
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

internal class RemoveReminderObserver<T : Any>(
    private val repository: PlacesRepository,
    private val reminderId: Long,
    private val result: NonnullMediatorLiveData<Resource<Unit>>
) :
    Observer<RentetorApiResponse<Empty>> {
    override fun onChanged(response: RentetorApiResponse<Empty>) {
        if (response is RentetorApiSuccessResponse) {
            // The Empty body carries nothing to use. The local delete happens only after the
            // server accepted the removal, and postValue is needed because this block runs off the
            // main thread.
            repository.appExecutors.diskIO().execute {
                repository.reminderPlacesDao.removeReminder(reminderId)
                result.postValue(Resource.Success(Unit))
            }
        } else if (response is RentetorApiErrorResponse) {
            result.value = Resource.Failure(null, Resource.Error(response.apiError))
        } else if (response is RentetorErrorResponse) {
            result.value = Resource.Failure(null, Resource.Error(response.apiError))
        }
    }

}
