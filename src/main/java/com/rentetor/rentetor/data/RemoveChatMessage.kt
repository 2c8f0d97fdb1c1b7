/*
 * Deletes a chat message on the QuickBlox server first and deletes the local row only if that
 * succeeds. The returned result has its data dropped to Unit.
 */
package com.rentetor.rentetor.data

import com.quickblox.chat.model.QBChatMessage
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.domain.model.ChatMessage

internal suspend fun ChatRepository.removeChatMessage(
    chatMessage: ChatMessage,
    message: QBChatMessage
): ResultKt<Unit> {
    // True when no user other than the current one has received the message
    val wasAllDeliveredIds =
        message.deliveredIds.minus(preferenceStorage.qbUserId).isEmpty()
    // For example, deliveredIds {5, 9} with current id 5 leaves {9}, so the delete is not forced.
    val deleteIfSuccessful = qbRestChatWrapper
        .deleteMessage(messageId = chatMessage.id, forceDelete = wasAllDeliveredIds)
        .mapResultData { }
    // On failure the local row stays, so the local store still matches the server.
    if (deleteIfSuccessful is ResultKt.Success) {
        chatMessagesDao.deleteById(chatMessage.id)
    }
    return deleteIfSuccessful
}
