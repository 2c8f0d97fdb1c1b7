/*
 * Passes the chat room id to chatMessagesDao to mark its messages as read by us.
 */
package com.rentetor.rentetor.data

internal class MarkAllMessagesAsRead(private val repository: ChatRepository,
                                     private val chatRoomId: String) {

  suspend operator fun invoke() {
    repository.chatMessagesDao.markAllMessagesAsReadByUs(chatRoomId)
  }
}
