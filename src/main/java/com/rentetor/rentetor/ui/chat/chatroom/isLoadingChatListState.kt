/*
 * True only when the given chat list state is the Loading object.
 */
package com.rentetor.rentetor.ui.chat.chatroom

fun isLoadingChatListState(it: ChatRoomContract.ViewState.ChatListState) =
    it is ChatRoomContract.ViewState.ChatListState.Loading
