/*
 * Builds the stored reminder for a place from the network reminder, renaming fields and converting
 * the creation date to milliseconds.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.ReminderPlaceEntity
import com.rentetor.rentetor.extensions.toMillis
import com.rentetor.rentetor.network.model.ReminderPlaceResult

object ReminderPlaceNetworkEntityMapper :
    NetworkModelEntityModelMapper<ReminderPlaceResult, ReminderPlaceEntity> {
    override fun mapFromNetwork(type: ReminderPlaceResult): ReminderPlaceEntity {
        // reminder_id becomes id and notes becomes note. created_at is converted by the toMillis
        // extension.
        return ReminderPlaceEntity(
            id = type.reminder_id,
            placeId = type.place_id,
            note = type.notes,
            createdDate = type.created_at.toMillis()
        )
    }
}
