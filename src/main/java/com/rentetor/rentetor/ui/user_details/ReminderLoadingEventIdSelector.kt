/*
 * Picks the id of the event whose add-reminder or remove-reminder call is loading. The add id wins
 * when both are present, and the result is null when neither is.
 */
package com.rentetor.rentetor.ui.user_details

import com.rentetor.rentetor.core.Optional

private object ReminderLoadingEventIdSelector : (Optional<String>, Optional<String>) -> String? {
    override fun invoke(
        addReminderLoadingUserId: Optional<String>,
        removeReminderLoadingUserId: Optional<String>
    ): String? {
        return addReminderLoadingUserId.orNull() ?: removeReminderLoadingUserId.orNull()
    }
}
