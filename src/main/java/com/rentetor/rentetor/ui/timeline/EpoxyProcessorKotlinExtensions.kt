package com.rentetor.rentetor.ui.timeline

import com.airbnb.epoxy.ModelCollector

/**
 * A [ModelCollector] DSL-style extension function that creates a [TimelineEventModel_],
 * applies [modelInitializer] to it as a [TimelineEventModelBuilder] and adds it to the collector.
 * To be used like so:
 * ```
 * modelCollector {
 *   timelineEvent {
 *     id(someId)
 *   }
 * }
 * ```
 */
inline fun ModelCollector.timelineEvent(modelInitializer:
                                        TimelineEventModelBuilder.() -> Unit) {
  // apply runs the initializer before add, so the model is fully configured when the collector
  // receives it.
  add(TimelineEventModel_().apply(modelInitializer))
}
