/*
 * Adds a mapPlace builder to Epoxy model collectors, which adds a MapPlaceModel_ configured by the
 * given block.
 */
package com.rentetor.rentetor.ui.map.map_list

import com.airbnb.epoxy.ModelCollector

/**
 * The DSL Extension for [MapPlaceModel_]
 */
inline fun ModelCollector.mapPlace(
        modelInitializer: MapPlaceModelBuilder.() -> Unit
) {
    add(MapPlaceModel_().apply(modelInitializer))
}
