/*
 * Lets buildModels write chatRoomGroupSettingsUserItem { }: it creates a model, applies the block
 * to it and adds it to the collector.
 */
package com.rentetor.rentetor.ui.chat.chatroom_group_settings

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.chatRoomGroupSettingsUserItem(
    modelInitializer: ChatRoomGroupSettingsUserItemModelBuilder.() -> Unit
) {
    add(
        ChatRoomGroupSettingsUserItemModel_()
            .apply { modelInitializer() }
    )
}
