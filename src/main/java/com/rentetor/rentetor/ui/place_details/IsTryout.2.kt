package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.ReminderPlaceStatus

/**
 * Any non-null status counts as a tryout, whatever its value.
 */
internal fun isTryout(reminderPlaceStatus: ReminderPlaceStatus?): Boolean =
    reminderPlaceStatus != null
