package com.rentetor.rentetor.data

import com.quickblox.chat.model.QBChatDialog
import com.rentetor.rentetor.data.mapper.ChatRoomNetworkEntityMapper

/**
 * After QuickBlox took the new group name: stores it and tells the room. No name is stored as the
 * placeholder the room mapper reads as no name.
 */
internal class ChatRepositoryUpdateGroupChatName(
    private val repository: ChatRepository,
    private val chatRoomId: String,
    private val name: String?
) : suspend (QBChatDialog) -> Unit {
    override suspend fun invoke(dialog: QBChatDialog) {
        repository.updateGroupChatNameAndNotify(chatRoomId, name ?: ChatRoomNetworkEntityMapper.EMPTY_NAME_ID)
    }
}
