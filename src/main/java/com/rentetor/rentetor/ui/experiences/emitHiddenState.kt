/*
 * Collector shortcut that emits the hidden mention-suggestions state.
 */
package com.rentetor.rentetor.ui.experiences

import com.rentetor.rentetor.ui.mentions.MentionSuggestionsState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends until the collector accepts Hidden, as any emit does.
 */
private suspend fun FlowCollector<MentionSuggestionsState>.emitHiddenState() =
    emit(MentionSuggestionsState.Hidden)
