/*
 * A suspend step that gives the message, with the room id fixed at construction, to
 * sendChatMessageAndSave and returns its ResultKt unchanged.
 */
package com.rentetor.rentetor.data

import com.quickblox.chat.model.QBChatMessage
import com.rentetor.rentetor.core.ResultKt

/**
 * Stores the sent message.
 */
internal class ChatRepositorySendChatMessageStore(
    private val repository: ChatRepository,
    private val chatRoomId: String
) : suspend (QBChatMessage) -> ResultKt<QBChatMessage> {
    override suspend fun invoke(message: QBChatMessage): ResultKt<QBChatMessage> =
        repository.sendChatMessageAndSave(chatRoomId, message)
}
