/*
 * Each extension creates a new model, runs the caller's builder block on it, and adds it to the
 * collector. This lets chat message, divider, header and carousel models be declared inline inside
 * a model-building block.
 */
package com.rentetor.rentetor.ui.chat.chatroom.epoxymodels

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.messagesDateDivider(
        modelInitializer: MessagesDateDividerModelBuilder.() -> Unit) {
    add(MessagesDateDividerModel_().apply(modelInitializer))
}

fun ModelCollector.myMessage(
        modelInitializer: MyMessageModelBuilder.() -> Unit) {
    add(MyMessageModel_().apply(modelInitializer))
}

fun ModelCollector.otherMessage(
        modelInitializer: OtherMessageModelBuilder.() -> Unit) {
    add(OtherMessageModel_().apply(modelInitializer))
}

fun ModelCollector.otherMessageHeader(
        modelInitializer: OtherMessageHeaderModelBuilder.() -> Unit) {
    add(OtherMessageHeaderModel_().apply(modelInitializer))
}

/**
 * The block runs before add, so every attribute it sets is already in place when the collector
 * receives the model.
 */
fun ModelCollector.selectedImageCarousel(
        modelInitializer: SelectedImageCarouselModelBuilder.() -> Unit) {
    add(SelectedImageCarouselModel_().apply(modelInitializer))
}

fun ModelCollector.systemMessage(
        modelInitializer: SystemMessageModelBuilder.() -> Unit) {
    add(SystemMessageModel_().apply(modelInitializer))
}
