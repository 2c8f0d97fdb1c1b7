/*
 * A suspend step on the QuickBlox message that passes it, with the app's ChatMessage given at
 * construction, to removeChatMessage and returns that ResultKt unchanged.
 */
package com.rentetor.rentetor.data

import com.quickblox.chat.model.QBChatMessage
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.domain.model.ChatMessage

/**
 * Deletes the found QuickBlox message, then the stored one.
 */
internal class ChatRepositoryDeleteChatMessage(
    private val repository: ChatRepository,
    private val chatMessage: ChatMessage
) : suspend (QBChatMessage) -> ResultKt<Unit> {
    override suspend fun invoke(message: QBChatMessage): ResultKt<Unit> =
        repository.removeChatMessage(chatMessage, message)
}
