/*
 * Unwraps each Resource coming from the source flow and forwards only its chat room to the
 * downstream collector.
 */
package com.rentetor.rentetor.ui.chat.chatroom_group_settings

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.ChatRoom
import kotlinx.coroutines.flow.FlowCollector

class ChatRoomDataCollector(
    private val downstream: FlowCollector<ChatRoom>,
    private val owner: ChatRoomDataFlow,
) : FlowCollector<Resource<ChatRoom>> {

    override suspend fun emit(value: Resource<ChatRoom>) {
        // A Resource whose data is null is dropped, so downstream receives no event for it.
        val chatRoom = value.data ?: return
        downstream.emit(chatRoom)
    }
}
