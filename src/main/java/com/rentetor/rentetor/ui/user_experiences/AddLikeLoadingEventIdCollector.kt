/*
 * Suspends while the given collector receives one null value.
 */
package com.rentetor.rentetor.ui.user_experiences

import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun addLikeLoadingEventIdCollector(collector: FlowCollector<String?>) =
    collector.emit(null)
