/*
 * Adds one Kotlin builder function per Epoxy model, so model-building code can write
 * emptyStateView { ... } instead of creating and adding the model by hand. Each function makes a
 * new model instance, runs the given initializer on it through its builder interface to set id and
 * attributes, and only then adds the configured model to the receiving ModelCollector.
 */
package com.rentetor.rentetor.views

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.dividerView(modelInitializer: DividerViewModelBuilder.() -> Unit) {
    add(
        DividerViewModel_()
            .apply(modelInitializer)
    )
}

fun ModelCollector.emptyStateView(modelInitializer: EmptyStateViewModelBuilder.() -> Unit) {
    add(
        EmptyStateViewModel_()
            .apply(modelInitializer)
    )
}

fun ModelCollector.epoxyTextView(modelInitializer: EpoxyTextViewModelBuilder.() -> Unit) {
    add(
        EpoxyTextViewModel_()
            .apply(modelInitializer)
    )
}

fun ModelCollector.loadingEpoxyModel(modelInitializer: LoadingEpoxyModelModelBuilder.() -> Unit) {
    add(
        LoadingEpoxyModelModel_()
            .apply(modelInitializer)
    )
}

fun ModelCollector.loadingSimpleModel(modelInitializer: LoadingSimpleModelModelBuilder.() -> Unit) {
    add(
        LoadingSimpleModelModel_()
            .apply(modelInitializer)
    )
}

fun ModelCollector.mutualFriendsCardView(modelInitializer: MutualFriendsCardViewModelBuilder.() -> Unit) {
    add(
        MutualFriendsCardViewModel_()
            .apply(modelInitializer)
    )
}

fun ModelCollector.textRowView(modelInitializer: TextRowViewModelBuilder.() -> Unit) {
    add(
        TextRowViewModel_()
            .apply(modelInitializer)
    )
}
