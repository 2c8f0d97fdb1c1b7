/*
 * A suspend step that forwards the QuickBlox message to the repository's createChatMessage and
 * returns its ResultKt unchanged.
 */
package com.rentetor.rentetor.data

import com.quickblox.chat.model.QBChatMessage
import com.rentetor.rentetor.core.ResultKt

/**
 * Sends the new message through QuickBlox's REST API.
 */
internal class ChatRepositorySendChatMessageCreate(
    private val repository: ChatRepository
) : suspend (QBChatMessage) -> ResultKt<QBChatMessage> {
    override suspend fun invoke(message: QBChatMessage): ResultKt<QBChatMessage> =
        repository.createChatMessage(message)
}
