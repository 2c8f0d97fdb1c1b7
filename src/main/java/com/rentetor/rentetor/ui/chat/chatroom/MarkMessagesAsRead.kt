/*
 * Returns the unread flag as given, whatever the chat list state.
 */
package com.rentetor.rentetor.ui.chat.chatroom

fun markMessagesAsRead(hasUnread: Boolean, chatListState: ChatRoomContract.ViewState.ChatListState): Boolean {
    return hasUnread
}
