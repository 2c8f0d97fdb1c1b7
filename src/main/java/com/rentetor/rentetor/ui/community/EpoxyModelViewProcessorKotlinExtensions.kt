/*
 * Adds DSL functions that create a carousel loading or empty-state model, configure it through the
 * builder lambda, and add it to the collector.
 */
package com.rentetor.rentetor.ui.community

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.carouselLoading(modelInitializer: CarouselLoadingModelBuilder.() -> Unit) {
    add(CarouselLoadingModel_().apply(modelInitializer))
}
fun ModelCollector.carouselEmptyState(modelInitializer: CarouselEmptyStateModelBuilder.() -> Unit) {
    add(CarouselEmptyStateModel_().apply(modelInitializer))
}
