/*
 * Adds Kotlin builder functions to Epoxy's ModelCollector for three model types. Each one creates
 * a new model, runs the caller's initializer block on it through apply, and then adds the
 * configured model to the collector.
 */
package com.rentetor.rentetor.ui.experiences

fun com.airbnb.epoxy.ModelCollector.imageCarousel(modelInitializer: ImageCarouselModelBuilder.() -> kotlin.Unit) {
    add(ImageCarouselModel_().apply(modelInitializer))
}

fun com.airbnb.epoxy.ModelCollector.multipleImageItem(modelInitializer: MultipleImageItemModelBuilder.() -> kotlin.Unit) {
    add(MultipleImageItemModel_().apply(modelInitializer))
}

fun com.airbnb.epoxy.ModelCollector.multipleImageItemModelAddMorePhotos(modelInitializer: MultipleImageItemModelAddMorePhotosBuilder.() -> kotlin.Unit) {
    add(MultipleImageItemModelAddMorePhotos_().apply(modelInitializer))
}
