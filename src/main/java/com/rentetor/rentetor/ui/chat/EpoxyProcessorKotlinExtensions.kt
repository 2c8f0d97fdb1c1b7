/*
 * Each helper creates a fresh generated model, runs the caller's lambda on it to set its
 * properties, and only then adds it to the collector.
 */
package com.rentetor.rentetor.ui.chat

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.chatRoom(modelInitializer: ChatRoomModelBuilder.() -> Unit) {
  val model = ChatRoomModel_()
  model.modelInitializer()
  add(model)
}

inline fun ModelCollector.chatUserCarouselItem(modelInitializer:
    ChatUserCarouselItemModelBuilder.() -> Unit) {
  val model = ChatUserCarouselItemModel_()
  model.modelInitializer()
  add(model)
}
