/*
 * Marks the most recent unread messages of a chat room as read, first on the chat service and then
 * locally. It loads the unread messages from the DAO, fetches the room's dialog, and maps each
 * sender's user id to a QuickBlox user id. It then reads each message on the dialog and calls the
 * bulk mark-as-read endpoint, whose success runs MarkAllMessagesAsRead.
 */
package com.rentetor.rentetor.data

import com.quickblox.chat.model.QBChatMessage
import com.rentetor.rentetor.core.ResultKt.Failure
import com.rentetor.rentetor.core.ResultKt.Success
import com.rentetor.rentetor.extensions.doOnSuccess
import timber.log.Timber

suspend fun ChatRepository.markMessagesAsRead(chatRoomId: String) {

    val mostRecentUnreadMessages =
        chatMessagesDao.getMostRecentUnreadMessagesByUser(
            chatRoomId
        )

    // With nothing unread, no network call is made.
    if (mostRecentUnreadMessages.isEmpty())
        return

    when (val result = qbRestChatWrapper.getChatDialogById(chatRoomId)){
        is Success -> {
            val chatDialog = result.value

            val messagesSenderQbIdMap: Map<Long, Int> = try {
                val messagesUsersId = mostRecentUnreadMessages.map { it.userId }

                getOrFetchQbUserIds(messagesUsersId.toSet())
                    .associate { it.userId to it.qbUserId }
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.e("markMessagesAsRead exception $e")
                // If the id lookup throws, no message is marked read, either remotely or locally.
                return
            }


            mostRecentUnreadMessages.forEach { messageEntity ->
                try {
                    val qbChatMessage = QBChatMessage().apply {
                        id = messageEntity.id
                        // senderId stays null for any user missing from the map.
                        senderId = messagesSenderQbIdMap[messageEntity.userId]
                        dialogId = chatRoomId
                    }
                    chatDialog.readMessage(qbChatMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.d("markMessagesAsRead error: $e")
                }
            }

            qbRestChatWrapper.markMessagesAsRead(
                chatRoomId, null
            ).doOnSuccess { MarkAllMessagesAsRead(this, chatRoomId)() }
        }

        is Failure -> {
            Timber.d("markMessagesAsRead error: ${result.error} ")
        }
    }


}
