/*
 * Reads the reminder status directly from the place, whatever its kind.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place

private fun placeReminderStatus(
    place: Place
) = place.reminderStatus
