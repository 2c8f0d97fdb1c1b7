/*
 * Suspending path for storing an add-reminder result. It inserts the place, then the reminder row,
 * then calls the timeline cleanup for that place. result must be a ResultKt.Success holding a
 * ReminderPlaceResult, or the casts throw.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.data.mapper.IncompletePlaceNetworkEntityMapper
import com.rentetor.rentetor.data.mapper.ReminderPlaceNetworkEntityMapper
import com.rentetor.rentetor.network.model.ReminderPlaceResult

suspend fun PlacesRepository.addReminderSus(result: ResultKt<*>) {
    placesDao.insertPlaceSus(IncompletePlaceNetworkEntityMapper.mapFromNetwork(((result as ResultKt.Success<*>).value as ReminderPlaceResult).place))
    reminderPlacesDao.insertSus(ReminderPlaceNetworkEntityMapper.mapFromNetwork(result.value as ReminderPlaceResult))
    // rentetorUserId must be set; the !! throws NullPointerException when it is null.
    timelineEventsDao.removeFavoriteAndRemoveTimelineEventSus(preferenceStorage.rentetorUserId!!, result.value.place_id)
}
