/*
 * Collector shortcut that emits a not-edited flag.
 */
package com.rentetor.rentetor.ui.experiences

import kotlinx.coroutines.flow.FlowCollector

/**
 * The emitted value is always false.
 */
private suspend fun FlowCollector<Boolean>.emitIsPostEdited() = emit(false)
