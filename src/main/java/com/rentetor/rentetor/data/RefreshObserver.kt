/*
 * Turns the reply to a timeline refresh into local state plus a network-state signal. On success
 * it writes the events on the disk executor and then posts success. Errors are assigned directly
 * as a Failure carrying Unit.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.network.model.TimelineEventResult

class RefreshObserver(
    private val repository: TimelineEventsRepository,
    private val networkState: MediatorLiveData<Resource<Unit>>
) : Observer<RentetorApiResponse<List<TimelineEventResult>>> {

    /**
     * The parameter is non-null here, so the when has no null branch, unlike the sibling
     * observers.
     */
    override fun onChanged(response: RentetorApiResponse<List<TimelineEventResult>>) {
        when (response) {
            is RentetorApiSuccessResponse -> {
                repository.appExecutors.diskIO().execute {
                    // When no user id is stored, nothing is inserted, but success is still posted
                    // below. For example, a user id of "42" becomes 42L for the override rule.
                    repository.preferenceStorage.rentetorUserId?.let { userId ->
                        repository.insertTimelineEvents(
                            response.data,
                            TimelineEventsRepository.OverrideInstruction.OverrideAllButUserId(userId.toLong())
                        )
                    }
                    // This sits outside the let block, so the refresh reports success whether or
                    // not the insert ran.
                    networkState.postValue(Resource.Success(Unit))
                }
            }
            is RentetorApiErrorResponse -> networkState.value = Resource.Failure(
                Unit,
                error = Resource.Error(response.apiError)
            )


            is RentetorErrorResponse -> networkState.value = Resource.Failure(
                Unit,
                error = Resource.Error(response.apiError)
            )
        }.exhaustive
    }
}
