package com.rentetor.rentetor.utils

import com.airbnb.epoxy.ModelCollector

/**
Kotlin extension that allows to work with [CarouselNoSnapModel_] in a builder.
 */
inline fun ModelCollector.carouselNoSnap(modelInitializer: CarouselNoSnapModelBuilder.() -> Unit) {
    // Applies the caller's setup to a new model, then adds it here.
    add(CarouselNoSnapModel_().apply(modelInitializer))
}
