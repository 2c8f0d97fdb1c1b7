/*
 * Emits one null, so no unlike event is marked loading.
 */
package com.rentetor.rentetor.ui.user_experiences

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<String?>.unLikeLoadingEventIdEmitter() = emit(null)
