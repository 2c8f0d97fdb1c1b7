/*
 * Feeds QuickBlox chat callbacks into the local chat repository. After init registers this object
 * as both a dialog message listener and a message status listener, delivery and read receipts
 * update stored messages, and typed messages from other users are fetched by id. Errors are only
 * logged. Each repository call runs in a GlobalScope coroutine, so the callback returns without
 * waiting. terminate removes both listeners.
 */
package com.rentetor.rentetor.data

import com.quickblox.chat.QBChatService
import com.quickblox.chat.exception.QBChatException
import com.quickblox.chat.listeners.QBChatDialogMessageListener
import com.quickblox.chat.listeners.QBMessageStatusListener
import com.quickblox.chat.model.QBChatMessage
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.database.dao.ChatRoomsDao
import com.rentetor.rentetor.database.dao.PreferenceStorage
import com.rentetor.rentetor.extensions.type
import com.rentetor.rentetor.network.push_notifications.NotificationService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class ChatMessagesManager constructor(
    private val preferencesStorage: PreferenceStorage,
    private val chatRoomsDao: ChatRoomsDao,
    private val notificationService: NotificationService,
    private val chatRepository: ChatRepository
) : QBChatDialogMessageListener, QBMessageStatusListener {
    /**
     * Any exception during registration is logged and swallowed, so the manager can end up
     * receiving no callbacks without the caller knowing.
     */
    fun init() {
        try {
            val chatService = QBChatService.getInstance()
            chatService.incomingMessagesManager.addDialogMessageListener(this)
            chatService.messageStatusesManager.addMessageStatusListener(this)
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }

    override fun processMessageDelivered(messageID: String, dialogID: String, userID: Int) {
        Timber.d("processMessageDelivered dialogId: $dialogID, messageID: $messageID, userID: $userID")
        // The coroutine is not tied to this object, so terminate does not cancel it and the update
        // can finish after the listeners are removed.
        GlobalScope.launch {
            chatRepository.updateMessageAsDeliveredLocally(dialogID, messageID, userID)
        }
    }

    override fun processMessageRead(messageID: String, dialogID: String, userID: Int) {
        Timber.d("processMessageRead dialogId: $dialogID, messageID: $messageID, userID: $userID")
        GlobalScope.launch {
            chatRepository.updateMessageAsReadLocally(dialogID, messageID, userID)
        }
    }

    override fun processError(dialogId: String?, exception: QBChatException?, messageResult: QBChatMessage?, senderId: Int?) {
        Timber.e("dialogId: $dialogId, exception: ${exception?.message}, message: $messageResult, senderId: $senderId")
    }

    override fun processMessage(dialogId: String, messageResult: QBChatMessage, senderId: Int) {
        // Messages with a null type are dropped before the sender check.
        if (messageResult.type == null) return
        // Messages sent by the current user are ignored
        val qbUserId = preferencesStorage.qbUserId
        // When no user id is stored, no message is treated as the current user's own.
        if ((qbUserId != null) && (qbUserId == senderId)) {
            return
        }
        // The fetch result is unused; the call is made only for the lookup by id under
        // IF_LOCAL_IS_NULL.
        GlobalScope.launch {
            Timber.d("processMessage dialogId: $dialogId, message: $messageResult, senderId: $senderId")
            //Save message locally
            chatRepository.getMessageById(messageResult.id, dialogId, FetchStrategy.IF_LOCAL_IS_NULL)
        }
    }

    /**
     * Null-checked calls skip removal when the service or a manager is null, and any exception is
     * discarded.
     */
    fun terminate() {
        try {
            QBChatService.getInstance()?.incomingMessagesManager?.removeDialogMessageListrener(this)
            QBChatService.getInstance()?.messageStatusesManager?.removeMessageStatusListener(this)
        } catch (ignored: Exception) {
        }
    }
}
