/*
 * Runnable that replaces the stored events of the user id kept in preferences for one place. It
 * deletes that user's rows for placeId, then inserts item without overriding, and it throws if no
 * user id is stored.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.network.model.TimelineEventResult

internal class MyExperiencesByPlaceSaveTask(
    private val repository: TimelineEventsRepository,
    private val placeId: Long,
    private val item: List<TimelineEventResult>
) : Runnable {
    override fun run() {
        repository.timelineEventsDao.deleteAllByUserIdAndPlaceId(repository.preferenceStorage.rentetorUserId!!, placeId)
        repository.insertTimelineEvents(item, TimelineEventsRepository.OverrideInstruction.DoNotOverride)
    }
}
