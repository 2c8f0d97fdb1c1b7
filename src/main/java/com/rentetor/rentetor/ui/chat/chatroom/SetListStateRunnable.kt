/*
 * Assigns the captured list state to the fragment's controller on whatever thread runs it.
 */
package com.rentetor.rentetor.ui.chat.chatroom

class SetListStateRunnable(
    private val fragment: ChatRoomFragment,
    private val state: ChatRoomContract.ViewState.ChatListState
) : Runnable {

    override fun run() { fragment.controller.listState = state }
}
