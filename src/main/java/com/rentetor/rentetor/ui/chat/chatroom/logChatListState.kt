/*
 * Writes the chat list state's toString to Timber at error level.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import timber.log.Timber

fun ChatRoomContract.ViewState.ChatListState.log() {
    Timber.e(toString())
}
