/*
 * LiveData version of the flow resource for one place's experiences, driven by AppExecutors. It
 * observes the stored rows, maps each to a domain event, and fetches the user's experiences at the
 * place from the service. On success it hands the result to MyExperiencesByPlaceSaveTask inside a
 * database transaction.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.AppExecutors
import com.rentetor.rentetor.core.RentetorApiNetworkBoundResource
import com.rentetor.rentetor.data.mapper.TimelineEventDomainEntityMapper
import com.rentetor.rentetor.database.model.TimelineEventQuery
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.network.model.TimelineEventResult

class MyExperiencesByPlaceResource(
    private val repository: TimelineEventsRepository,
    private val placeId: Long,
    executors: AppExecutors
) : RentetorApiNetworkBoundResource<List<TimelineEventQuery>, List<TimelineEventResult>, List<TimelineEvent>>(executors) {

    /**
     * The save runs as one Room transaction, so its database writes commit or roll back together.
     */
    override fun saveCallResult(item: List<TimelineEventResult>) =
        repository.db.runInTransaction(MyExperiencesByPlaceSaveTask(repository, placeId, item))

    /**
     * The user id comes from preferences with !!, so this throws when no id is stored.
     */
    override fun loadFromDb(): LiveData<List<TimelineEventQuery>> = repository.timelineEventsDao.getAll(
        repository.preferenceStorage.rentetorUserId!!,
        repository.preferenceStorage.rentetorUserId!!,
        placeId
    )

    override fun mapToDomain(entity: List<TimelineEventQuery>) = entity.map(TimelineEventDomainEntityMapper::mapToDomain)

    override fun createCall() = repository.rentetorService.getMyExperiencesByPlace(placeId)

}
