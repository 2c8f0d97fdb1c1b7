/*
 * Any non-null reminder status counts as a tryout, whatever its value; null means not a tryout.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.ReminderPlaceStatus

internal object IsTryout : (ReminderPlaceStatus?) -> Boolean {
    override fun invoke(status: ReminderPlaceStatus?): Boolean =
        status != null
}

internal fun isTryout(reminderPlaceStatus: ReminderPlaceStatus?): Boolean =
    reminderPlaceStatus != null
