/*
 * Emits the Loading chat list state into the receiving flow collector.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<ChatRoomContract.ViewState.ChatListState>.emitLoading() {
    emit(ChatRoomContract.ViewState.ChatListState.Loading)
}
