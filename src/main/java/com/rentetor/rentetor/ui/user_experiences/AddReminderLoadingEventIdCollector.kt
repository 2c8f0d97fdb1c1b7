/*
 * Emits one null value into the given collector of nullable strings.
 */
package com.rentetor.rentetor.ui.user_experiences

import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun addReminderLoadingEventIdCollector(collector: FlowCollector<String?>) =
    collector.emit(null)
