/*
 * Wraps a chat room view instruction in a new Event.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import com.rentetor.rentetor.core.Event

fun navigation(instructions: ChatRoomContract.ViewInstructions): Event<ChatRoomContract.ViewInstructions> {
    return Event(instructions)
}
