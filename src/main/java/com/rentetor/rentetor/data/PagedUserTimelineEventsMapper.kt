/*
 * Exposes TimelineEventDomainEntityMapper as an androidx Function, which converts each stored
 * timeline event row into a domain event.
 */
package com.rentetor.rentetor.data

import androidx.arch.core.util.Function
import com.rentetor.rentetor.data.mapper.TimelineEventDomainEntityMapper
import com.rentetor.rentetor.database.model.TimelineEventQuery
import com.rentetor.rentetor.domain.model.TimelineEvent

internal object PagedUserTimelineEventsMapper : Function<TimelineEventQuery, TimelineEvent> {

    /**
     * The !! makes a null row throw.
     */
    override fun apply(input: TimelineEventQuery?): TimelineEvent =
        TimelineEventDomainEntityMapper.mapToDomain(input!!)

}
