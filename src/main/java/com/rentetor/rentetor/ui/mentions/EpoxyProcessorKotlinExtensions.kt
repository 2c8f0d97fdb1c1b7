/*
 * Builds a MentionSuggestionUserModel_ through the caller's block, then adds it to the collector.
 */
package com.rentetor.rentetor.ui.mentions

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.mentionSuggestionUser(modelInitializer: MentionSuggestionUserModelBuilder.() -> Unit) = MentionSuggestionUserModel_().apply { modelInitializer() }.let { add(it) }
