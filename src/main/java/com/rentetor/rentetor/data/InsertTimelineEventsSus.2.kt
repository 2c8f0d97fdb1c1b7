package com.rentetor.rentetor.data

import androidx.room.withTransaction
import com.rentetor.rentetor.network.model.TimelineEventResult

suspend fun TimelineEventsRepository.insertTimelineEventsSus(
    events: List<TimelineEventResult>,
    overrideInstruction: TimelineEventsRepository.OverrideInstruction
) {
    // Both the delete and insert steps, whatever they are, commit or roll back together, so
    // readers never see a half-applied batch.
    db.withTransaction {
        insertTimelineEventsInTransaction(events, overrideInstruction)
    }
}
