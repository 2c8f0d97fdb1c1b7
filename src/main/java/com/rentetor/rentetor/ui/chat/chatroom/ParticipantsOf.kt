/*
 * Gives the room's participants as stored, our own user included.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import com.rentetor.rentetor.domain.model.ChatRoom
import com.rentetor.rentetor.domain.model.User

fun participantsOf(room: ChatRoom): List<User> {
    return room.participants
}
