/*
 * Stores a group chat's new picture URL locally, then posts a system message with no body
 * announcing the change. The URL itself is not included in that message.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.domain.model.ChatMessageType
import com.rentetor.rentetor.domain.model.ChatRoom

suspend fun ChatRepository.updateGroupChatPictureAndNotify(
    chatRoom: ChatRoom,
    pictureUrl: String
) {
    chatRoomsDao.updateChatRoomPicture(chatRoom.id, pictureUrl)
    sendChatMessage(
        chatRoomId = chatRoom.id,
        messageBody = null,
        type = ChatMessageType.SYSTEM_GROUP_PICTURE_CHANGED
    )
}
