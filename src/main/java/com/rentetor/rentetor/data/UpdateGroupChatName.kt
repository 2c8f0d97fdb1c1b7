/*
 * Renames a group chat in the local database first, then sends a system message carrying the new
 * name to the room.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.domain.model.ChatMessageType

suspend fun ChatRepository.updateGroupChatNameAndNotify(
    chatRoomId: String,
    name: String
) {
    chatRoomsDao.updateChatRoomName(chatRoomId, name)
    sendChatMessage(
        chatRoomId = chatRoomId,
        messageBody = name,
        type = ChatMessageType.SYSTEM_GROUP_NAME_CHANGED
    )
}
