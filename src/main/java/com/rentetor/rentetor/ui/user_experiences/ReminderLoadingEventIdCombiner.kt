/*
 * Yields setReminderLoadingEventId, or removeReminderLoadingEventId when the first is null.
 */
package com.rentetor.rentetor.ui.user_experiences

private suspend fun reminderLoadingEventIdCombiner(
    setReminderLoadingEventId: String?,
    removeReminderLoadingEventId: String?,
) =
    setReminderLoadingEventId ?: removeReminderLoadingEventId
