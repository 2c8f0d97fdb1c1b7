/*
 * Reads the reminder status of any place, possibly null, which IsTryout counts as not a tryout.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.ReminderPlaceStatus

internal object PlaceReminderStatus : (Place) -> ReminderPlaceStatus? {
    override fun invoke(place: Place): ReminderPlaceStatus? = place.reminderStatus
}
