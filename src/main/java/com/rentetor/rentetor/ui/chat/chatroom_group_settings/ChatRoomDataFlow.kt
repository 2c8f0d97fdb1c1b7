/*
 * Presents a flow of Resource<ChatRoom> as a flow of plain ChatRoom values. Each call to collect
 * starts a new collection of the source through a fresh ChatRoomDataCollector, which passes on
 * only entries that carry data. No values are cached here, so two collectors each drive their own
 * upstream collection.
 */
package com.rentetor.rentetor.ui.chat.chatroom_group_settings

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.ChatRoom
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChatRoomDataFlow(
    private val source: Flow<Resource<ChatRoom>>,
) : Flow<ChatRoom> {

    override suspend fun collect(collector: FlowCollector<ChatRoom>) {
        source.collect(
            ChatRoomDataCollector(
                downstream = collector,
                owner = this,
            )
        )
    }
}
