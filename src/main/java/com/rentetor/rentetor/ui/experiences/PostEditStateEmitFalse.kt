/*
 * Adds a shorthand for emitting false from a Boolean flow collector.
 */
package com.rentetor.rentetor.ui.experiences

import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<Boolean>.emitFalse() = emit(false)
