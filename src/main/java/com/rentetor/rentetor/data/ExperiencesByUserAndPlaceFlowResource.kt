/*
 * Coroutine and Flow version of the experiences query for one user at one place. The remote call
 * returns the list. Saving replaces every stored event for that user and place inside one Room
 * transaction. The local Flow is mapped to domain events, and because the delete and the insert
 * commit together, observers of the Flow never see the rows missing between the two steps.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.core.ResultKt
import androidx.room.withTransaction
import com.rentetor.rentetor.core.FlowNetworkBoundResource
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.data.mapper.TimelineEventDomainEntityMapper
import com.rentetor.rentetor.database.model.TimelineEventQuery
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.network.model.TimelineEventResult
import kotlinx.coroutines.flow.Flow

internal class ExperiencesByUserAndPlaceFlowResource(
    private val repository: TimelineEventsRepository,
    private val userId: Long,
    private val placeId: Long
) : FlowNetworkBoundResource<List<TimelineEventResult>, List<TimelineEventQuery>, List<TimelineEvent>>() {
    override suspend fun saveCallResult(item: List<TimelineEventResult>) {
        repository.db.withTransaction {
            repository.timelineEventsDao.deleteAllByUserIdAndPlaceIdSus(userId, placeId)
            repository.insertTimelineEventsSus(
                item,
                TimelineEventsRepository.OverrideInstruction.DoNotOverride
            )
        }
    }

    override fun loadFromDb(): Flow<List<TimelineEventQuery>> {
        // The first argument is the user id stored in preferences, which is separate from the
        // userId being queried; the !! throws if no id is stored.
        return repository.timelineEventsDao.getAllFlow(
            repository.preferenceStorage.rentetorUserId!!,
            userId,
            placeId
        )
    }

    override suspend fun mapToDomain(entity: List<TimelineEventQuery>): List<TimelineEvent> {
        return entity.map {
            TimelineEventDomainEntityMapper.mapToDomain(
                it
            )
        }
    }

    override suspend fun createCall(): ResultKt<List<TimelineEventResult>> {
        return repository.rentetorService.getExperiencesByUserAndPlaceSus(userId, placeId)
    }
}
