/*
 * Saves one message through getAndSaveChatMessages and, on success, returns the original message
 * instead of the saved data.
 */
package com.rentetor.rentetor.data

import com.quickblox.chat.model.QBChatMessage
import com.rentetor.rentetor.core.ResultKt

suspend fun ChatRepository.sendChatMessageAndSave(
    chatRoomId: String,
    message: QBChatMessage
): ResultKt<QBChatMessage> {
    return getAndSaveChatMessages(chatRoomId, listOf(message)).mapResultData {
        message
    }
}
