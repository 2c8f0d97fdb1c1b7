/*
 * Passes on only the Loaded states of an upstream chat list state stream to whoever collects it,
 * in upstream order.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadedChatListFlow(
    private val upstream: Flow<ChatRoomContract.ViewState.ChatListState>,
) : Flow<ChatRoomContract.ViewState.ChatListState> {
    override suspend fun collect(collector: FlowCollector<ChatRoomContract.ViewState.ChatListState>) {
        upstream.collect {
            // Any other state is dropped without emitting anything.
            if (it is ChatRoomContract.ViewState.ChatListState.Loaded) {
                collector.emit(it)
            }
        }
    }
}
