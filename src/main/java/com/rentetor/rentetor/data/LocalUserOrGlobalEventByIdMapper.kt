/*
 * Maps a nullable event query to a domain event and passes null through, so a missing row gives
 * null instead of an exception.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.data.mapper.TimelineEventDomainEntityMapper
import com.rentetor.rentetor.database.model.TimelineEventQuery
import com.rentetor.rentetor.domain.model.TimelineEvent

internal object LocalUserOrGlobalEventByIdMapper : ((TimelineEventQuery?) -> TimelineEvent?) {
    override fun invoke(query: TimelineEventQuery?): TimelineEvent? {
        return if (query != null) TimelineEventDomainEntityMapper.mapToDomain(query) else null
    }
}
