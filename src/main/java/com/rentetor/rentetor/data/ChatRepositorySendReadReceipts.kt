package com.rentetor.rentetor.data

import com.rentetor.rentetor.data.markMessagesAsRead as sendReadReceipts
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the read receipts of the room's unread messages.
 */
internal class ChatRepositorySendReadReceipts(
    private val repository: ChatRepository,
    private val chatRoomId: String
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.sendReadReceipts(chatRoomId)
    }
}
