/*
 * Reads a stored place reminder into a domain reminder status, copying the id, note and creation
 * date; placeId is not carried over. Writing back is blocked.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.ReminderPlaceEntity
import com.rentetor.rentetor.domain.model.ReminderPlaceStatus

object ReminderPlaceStatusDomainEntityMapper :
    DomainModelEntityModelMapper<ReminderPlaceStatus, ReminderPlaceEntity> {
    override fun mapToDomain(type: ReminderPlaceEntity): ReminderPlaceStatus {
        return ReminderPlaceStatus(
            id = type.id,
            note = type.note,
            createdDate = type.createdDate
        )
    }

    /**
     * ERROR-level deprecation stops direct calls at compile time, while a call through the
     * interface still throws UnsupportedOperationException.
     */
    @Deprecated(message = "Unsupported", level = DeprecationLevel.ERROR)
    override fun mapFromDomain(type: ReminderPlaceStatus): ReminderPlaceEntity {
        throw UnsupportedOperationException()
    }
}
