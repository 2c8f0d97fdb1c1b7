/*
 * Lets Epoxy model-building code create, configure and add an ItemPictureOptionsModelModel_ in one
 * call.
 */
package com.rentetor.rentetor.ui.experiences

fun com.airbnb.epoxy.ModelCollector.itemPictureOptionsModel(modelInitializer: ItemPictureOptionsModelModelBuilder.() -> kotlin.Unit) {
    add(ItemPictureOptionsModelModel_().apply(modelInitializer))
}
