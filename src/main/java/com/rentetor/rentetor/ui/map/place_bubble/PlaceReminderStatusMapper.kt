/*
 * Passes through the place's reminder status; a null here is what makes the tryout check false.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.ReminderPlaceStatus

internal object PlaceReminderStatusMapper : Function1<Place, ReminderPlaceStatus?> {
    override fun invoke(place: Place): ReminderPlaceStatus? = place.reminderStatus
}
