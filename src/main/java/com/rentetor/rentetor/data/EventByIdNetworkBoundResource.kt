/*
 * Loads one timeline event by id through the network-bound base class. The local query is exposed
 * as LiveData and mapped to a domain event, the remote call fetches the event by id, and a fetched
 * result is written back without overriding existing rows. The executors and forceRefresh are
 * passed straight to the base class.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.AppExecutors
import com.rentetor.rentetor.core.RentetorApiNetworkBoundResource
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.data.mapper.TimelineEventDomainEntityMapper
import com.rentetor.rentetor.database.model.TimelineEventQuery
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.network.model.TimelineEventResult

internal class EventByIdNetworkBoundResource(
    private val repository: TimelineEventsRepository,
    private val eventId: String,
    private val keepObservingDatabase: Boolean,
    executors: AppExecutors,
    forceRefresh: Boolean
) : RentetorApiNetworkBoundResource<TimelineEventQuery, TimelineEventResult, TimelineEvent>(
    executors,
    forceRefresh
) {
    override fun saveCallResult(item: TimelineEventResult) {
        // The single result is wrapped in a list so it goes through the same bulk insert used for
        // list responses.
        repository.insertTimelineEvents(listOf(item), TimelineEventsRepository.OverrideInstruction.DoNotOverride)
    }

    override fun loadFromDb(): LiveData<TimelineEventQuery> {
        // Requires a stored rentetor user id, and the !! throws if none is set.
        return repository.timelineEventsDao.getByEventId(repository.preferenceStorage.rentetorUserId!!, eventId)
    }

    override fun mapToDomain(entity: TimelineEventQuery): TimelineEvent {
        return TimelineEventDomainEntityMapper.mapToDomain(entity!!)
    }

    override fun createCall(): LiveData<RentetorApiResponse<TimelineEventResult>> {
        return repository.rentetorService.getEventById(eventId)
    }
}
