/*
 * Kotlin builder helpers for Epoxy model-building code: each one creates a model, applies the
 * given initializer to its builder interface, then adds it to the collector.
 */
package com.rentetor.rentetor.ui.add_friend

import com.airbnb.epoxy.ModelCollector

/**
 * The initializer runs before add, so every property the model needs must be set inside the block.
 */
fun ModelCollector.globalUserSearchEmptyResult(modelInitializer: GlobalUserSearchEmptyResultModelBuilder.() -> Unit) {
    add(GlobalUserSearchEmptyResultModel_().apply(modelInitializer))
}

fun ModelCollector.recentUserSearch(modelInitializer: RecentUserSearchModelBuilder.() -> Unit) {
    add(RecentUserSearchModel_().apply(modelInitializer))
}

fun ModelCollector.recentUserSearchEmptyResult(modelInitializer: RecentUserSearchEmptyResultModelBuilder.() -> Unit) {
    add(RecentUserSearchEmptyResultModel_().apply(modelInitializer))
}

fun ModelCollector.recentUserSearchHeader(modelInitializer: RecentUserSearchHeaderModelBuilder.() -> Unit) {
    add(RecentUserSearchHeaderModel_().apply(modelInitializer))
}
