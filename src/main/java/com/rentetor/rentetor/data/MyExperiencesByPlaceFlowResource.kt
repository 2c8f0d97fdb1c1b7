/*
 * Keeps one place's stored timeline events up to date through a coroutine, flow-based
 * network-bound resource. Stored rows are read as a flow and mapped to domain events. The network
 * call fetches the user's experiences at the place, and the result replaces that place's stored
 * rows. Each step that touches the database reads the user id from preferences with !!, so it
 * throws if no id is stored.
 */
package com.rentetor.rentetor.data

import androidx.room.withTransaction
import com.rentetor.rentetor.core.FlowNetworkBoundResource
import com.rentetor.rentetor.data.mapper.TimelineEventDomainEntityMapper
import com.rentetor.rentetor.database.model.TimelineEventQuery
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.network.model.TimelineEventResult

class MyExperiencesByPlaceFlowResource(
    private val repository: TimelineEventsRepository,
    private val placeId: Long
) : FlowNetworkBoundResource<List<TimelineEventResult>, List<TimelineEventQuery>, List<TimelineEvent>>() {

    override suspend fun saveCallResult(result: List<TimelineEventResult>) {
        // replace the stored experiences of this place with the fetched ones
        repository.db.withTransaction {
            repository.timelineEventsDao.deleteAllByUserIdAndPlaceIdSus(
                repository.preferenceStorage.rentetorUserId!!,
                placeId
            )
            repository.insertTimelineEventsSus(result, TimelineEventsRepository.OverrideInstruction.DoNotOverride)
        }
    }

    /**
     * The stored user id is passed as both of the first two query arguments.
     */
    override fun loadFromDb() = repository.timelineEventsDao.getAllFlow(
        repository.preferenceStorage.rentetorUserId!!,
        repository.preferenceStorage.rentetorUserId!!,
        placeId
    )

    /**
     * Each row is converted on its own, so an empty list maps to an empty list.
     */
    override suspend fun mapToDomain(entity: List<TimelineEventQuery>) =
        entity.map(TimelineEventDomainEntityMapper::mapToDomain)

    override suspend fun createCall() = repository.rentetorService.getMyExperiencesByPlaceSus(placeId)

}
