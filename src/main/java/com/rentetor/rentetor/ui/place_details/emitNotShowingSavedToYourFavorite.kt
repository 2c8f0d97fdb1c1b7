/*
 * Emits false to the collector, so the saved-to-favorite message stays hidden.
 */
package com.rentetor.rentetor.ui.place_details

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Boolean>.emitNotShowingSavedToYourFavorite() = emit(false)
