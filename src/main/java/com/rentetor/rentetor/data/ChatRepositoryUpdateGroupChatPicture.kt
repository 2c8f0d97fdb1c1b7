package com.rentetor.rentetor.data

import com.quickblox.chat.model.QBChatDialog
import com.rentetor.rentetor.domain.model.ChatRoom

/**
 * After QuickBlox took the new group picture: stores it and tells the room. A removed picture
 * (null) is stored as an empty one.
 */
internal class ChatRepositoryUpdateGroupChatPicture(
    private val repository: ChatRepository,
    private val chatRoom: ChatRoom,
    private val pictureUrl: String?
) : suspend (QBChatDialog) -> Unit {
    override suspend fun invoke(dialog: QBChatDialog) {
        repository.updateGroupChatPictureAndNotify(chatRoom, pictureUrl.orEmpty())
    }
}
