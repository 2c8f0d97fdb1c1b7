/*
 * A suspend step on the sent message: it wraps the message in ResultKt.Success and passes it, with
 * the type and room id, to sendChatMessageResult, so this path only reports success.
 */
package com.rentetor.rentetor.data

import com.quickblox.chat.model.QBChatMessage
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.domain.model.ChatMessageType

/**
 * Pushes the sent message to the room's other members.
 */
internal class ChatRepositorySendChatMessageResult(
    private val repository: ChatRepository,
    private val type: ChatMessageType,
    private val chatRoomId: String
) : suspend (QBChatMessage) -> Unit {
    override suspend fun invoke(message: QBChatMessage) {
        repository.sendChatMessageResult(type, chatRoomId, ResultKt.Success(message))
    }
}
