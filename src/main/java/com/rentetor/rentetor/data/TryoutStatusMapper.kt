/*
 * Maps a stored ReminderPlaceEntity to its domain ReminderPlaceStatus. A null entity maps to null
 * without calling the domain mapper.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.data.mapper.ReminderPlaceStatusDomainEntityMapper
import com.rentetor.rentetor.database.model.ReminderPlaceEntity
import com.rentetor.rentetor.domain.model.ReminderPlaceStatus

object TryoutStatusMapper : (ReminderPlaceEntity?) -> ReminderPlaceStatus? {
    override fun invoke(p1: ReminderPlaceEntity?)= p1?.let{ReminderPlaceStatusDomainEntityMapper.mapToDomain(it) }

}
