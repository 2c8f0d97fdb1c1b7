/*
 * Gives each listed Epoxy model a DSL entry point on ModelCollector, used inside model-building
 * code as placeItem { ... } and the like. Every function follows one pattern: create a fresh
 * model, apply the initializer through its builder type, then add it to the collector. Models
 * appear in the order these calls are made.
 */
package com.rentetor.rentetor.views

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.addNewItem(modelInitializer: AddNewItemModelBuilder.() -> Unit) {
    add(
        AddNewItemModel_()
            .apply(modelInitializer)
    )
}

fun ModelCollector.createChatNewGroup(modelInitializer: CreateChatNewGroupModelBuilder.() -> Unit) {
    add(
        CreateChatNewGroupModel_()
            .apply(modelInitializer)
    )
}

fun ModelCollector.createChatUserItem(modelInitializer: CreateChatUserItemModelBuilder.() -> Unit) {
    add(
        CreateChatUserItemModel_()
            .apply(modelInitializer)
    )
}

/**
 * Unlike the other entries, this model and its builder type have no Model in their names, so the
 * function refers to them exactly as they are named.
 */
fun ModelCollector.dummyHeaderForKeepingScrollOnTop(modelInitializer: DummyHeaderForKeepingScrollOnTopBuilder.() -> Unit) {
    add(
        DummyHeaderForKeepingScrollOnTop_()
            .apply(modelInitializer)
    )
}

fun ModelCollector.expandedUserItem(modelInitializer: ExpandedUserItemModelBuilder.() -> Unit) {
    add(
        ExpandedUserItemModel_()
            .apply(modelInitializer)
    )
}

/**
 * Adds LoadingModel_, which is separate from loadingEpoxyModel and loadingSimpleModel in the other
 * extension file.
 */
fun ModelCollector.loading(modelInitializer: LoadingModelBuilder.() -> Unit) {
    add(
        LoadingModel_()
            .apply(modelInitializer)
    )
}

fun ModelCollector.placeItem(modelInitializer: PlaceItemModelBuilder.() -> Unit) {
    add(
        PlaceItemModel_()
            .apply(modelInitializer)
    )
}

fun ModelCollector.selectableFriendItem(modelInitializer: SelectableFriendItemModelBuilder.() -> Unit) {
    add(
        SelectableFriendItemModel_()
            .apply(modelInitializer)
    )
}

fun ModelCollector.userItem(modelInitializer: UserItemModelBuilder.() -> Unit) {
    add(
        UserItemModel_()
            .apply(modelInitializer)
    )
}

fun ModelCollector.userItemSimple(modelInitializer: UserItemSimpleModelBuilder.() -> Unit) {
    add(
        UserItemSimpleModel_()
            .apply(modelInitializer)
    )
}
