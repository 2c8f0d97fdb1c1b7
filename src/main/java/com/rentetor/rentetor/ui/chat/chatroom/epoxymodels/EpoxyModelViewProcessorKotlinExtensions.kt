/*
 * Lets code that builds Epoxy models add a chat room header model by configuring its builder
 * inline.
 */
package com.rentetor.rentetor.ui.chat.chatroom.epoxymodels

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.chatRoomHeaderView(
    modelInitializer: ChatRoomHeaderViewModelBuilder.() -> Unit) {
    add(ChatRoomHeaderViewModel_().apply(modelInitializer))
}
