/*
 * Each function builds a new search result or history row model, applies the caller's setup
 * lambda, then adds it to the Epoxy collector.
 */
package com.rentetor.rentetor.ui.map.search

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.searchResult(modelInitializer: SearchResultModelBuilder.() -> Unit) {
    add(SearchResultModel_().apply(modelInitializer))
}
fun ModelCollector.searchResultHistory(modelInitializer: SearchResultHistoryModelBuilder.() -> Unit) {
    add(SearchResultHistoryModel_().apply(modelInitializer))
}
