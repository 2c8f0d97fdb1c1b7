/*
 * Builds a room's display title from the friend's username and verified flag, the group name, or
 * joined participant usernames.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import com.rentetor.rentetor.domain.model.ChatRoom
import com.rentetor.rentetor.domain.model.ChatRoomType
import com.rentetor.rentetor.ui.chat.chatroom.ChatRoomContract.ViewState.RoomTitle

fun roomTitle(room: ChatRoom): RoomTitle? = when {
    room.type == ChatRoomType.PRIVATE -> {
        val friend = room.participants.firstOrNull { !it.isOurOwnUser }
        // Gives null when no participant other than ourselves exists.
        friend?.let { RoomTitle(title = it.username, isVerified = it.isVerified) }
    }

    room.type == ChatRoomType.GROUP && room.name != null -> {
        RoomTitle(title = room.name)
    }

    // Three or more members list only the others, while two or fewer list everyone.
    room.participants.size > 2 -> {
        val title = room.participants
            .filter { !it.isOurOwnUser }
            .joinToString { it.username }
        RoomTitle(title = title)
    }

    else -> {
        // The sort is stable and false comes first, so "me, A" becomes "A, me".
        val participantNames = room.participants
            .sortedBy { it.isOurOwnUser } // Makes it so that we appear last in the list
            .joinToString { it.username }

        RoomTitle(title = participantNames)
    }
}
