/*
 * Emits one null, so no remove-reminder event is marked loading.
 */
package com.rentetor.rentetor.ui.user_experiences

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<String?>.removeReminderLoadingEventIdEmitter() = emit(null)
