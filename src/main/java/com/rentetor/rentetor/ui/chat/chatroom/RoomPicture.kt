/*
 * Picks avatar URLs for a room picture: the friend's avatar in private rooms, the group's own
 * picture, otherwise participants' avatars.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import com.rentetor.rentetor.domain.model.ChatRoom
import com.rentetor.rentetor.domain.model.ChatRoomType

fun roomPicture(room: ChatRoom): List<String?> = when {
    room.type == ChatRoomType.PRIVATE -> {
        val friend = room.participants.firstOrNull { !it.isOurOwnUser }
        // A private room with no other participant yields one null entry, not an empty list.
        listOf(friend?.avatarUrl)
    }

    room.type == ChatRoomType.GROUP && room.picture != null -> {
        listOf(room.picture)
    }

    room.participants.size > 1 -> {
        room.participants
            .filter { !it.isOurOwnUser }
            .map { it.avatarUrl }
    }

    else -> {
        room.participants
            .map { it.avatarUrl }
    }
}
