/*
 * Reminder counts as loading whenever either the add flag or the remove flag is true.
 */
package com.rentetor.rentetor.ui.map.place_bubble

internal data object ReminderLoadingCombiner : Function2<Boolean, Boolean, Boolean> {
    override fun invoke(
        addReminderAction: Boolean,
        removeReminderAction: Boolean
    ): Boolean =
        addReminderAction || removeReminderAction
}
