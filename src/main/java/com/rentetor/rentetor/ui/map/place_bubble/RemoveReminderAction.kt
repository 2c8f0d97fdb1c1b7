/*
 * Asks the places repository to remove a reminder, passing the status's id as the place id. The
 * resulting LiveData is returned so the caller can observe the outcome.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import androidx.lifecycle.LiveData

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.PlacesRepository
import com.rentetor.rentetor.domain.model.ReminderPlaceStatus

internal class RemoveReminderAction(
    private val placesRepository: PlacesRepository
) : Function1<ReminderPlaceStatus, LiveData<Resource<Unit>>> {
    override fun invoke(status: ReminderPlaceStatus): LiveData<Resource<Unit>> =
        placesRepository.removeReminder(placeId = status.id)
}
