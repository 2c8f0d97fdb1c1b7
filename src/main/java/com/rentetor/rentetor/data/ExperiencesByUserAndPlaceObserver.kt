/*
 * LiveData version of the experiences query for one user at one place. On a successful response it
 * replaces the stored events for that user and place in a transaction on the disk executor. It
 * then switches to the main thread and attaches the database query as a source of result, so
 * result emits mapped domain events whenever those rows change. Either error type sets a failure
 * with the mapped error, and a null response does nothing.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.Observer
import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.data.mapper.TimelineEventDomainEntityMapper
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.network.model.TimelineEventResult

internal class ExperiencesByUserAndPlaceObserver(
    private val repository: TimelineEventsRepository,
    private val userId: Long,
    private val placeId: Long,
    private val result: NonnullMediatorLiveData<Resource<List<TimelineEvent>>>
) : Observer<RentetorApiResponse<List<TimelineEventResult>>> {
    override fun onChanged(response: RentetorApiResponse<List<TimelineEventResult>>?) {
        when (response) {
            null -> {}
            is RentetorApiSuccessResponse -> {
                repository.appExecutors.diskIO().execute {
                    repository.db.runInTransaction {
                        // Deleting first drops any stored events for this user and place that the
                        // new response no longer contains.
                        repository.timelineEventsDao.deleteAllByUserIdAndPlaceId(userId, placeId)
                        repository.insertTimelineEvents(
                            response.data, TimelineEventsRepository.OverrideInstruction.DoNotOverride
                        )
                    }
                    // MediatorLiveData.addSource must be called on the main thread, and so must
                    // the value assignment in its callback, which is why the code leaves the disk
                    // executor here.
                    repository.appExecutors.mainThread().execute {
                        result.addSource(
                            repository.timelineEventsDao.getAll(
                                repository.preferenceStorage.rentetorUserId!!, userId, placeId
                            )
                        ) {
                            result.value = Resource.Success(it.map { timelineEventQuery ->
                                TimelineEventDomainEntityMapper.mapToDomain(timelineEventQuery)
                            })
                        }
                    }
                }
            }
            is RentetorApiErrorResponse -> result.value =
                Resource.Failure(null, Resource.Error.from(response.apiError))
            is RentetorErrorResponse -> result.value =
                Resource.Failure(null, Resource.Error.from(response.apiError))
        }
    }
}
