/*
 * After a chat message is sent, this turns its success result into a one-shot push event for the
 * other room members. Only text, picture and place messages notify anyone. The dialog is fetched
 * by id, and its occupants minus the current user become the recipients. A JSON payload describing
 * the message and its sender is then posted to QuickBlox. Failures of the dialog lookup and of
 * event creation are logged rather than thrown.
 */
package com.rentetor.rentetor.data

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.quickblox.chat.model.QBChatDialog
import com.quickblox.chat.model.QBChatMessage
import com.quickblox.messages.QBPushNotifications
import com.quickblox.messages.model.QBEnvironment
import com.quickblox.messages.model.QBEvent
import com.quickblox.messages.model.QBEventType
import com.quickblox.messages.model.QBNotificationType
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.domain.model.ChatMessageType
import com.rentetor.rentetor.extensions.doOnFailure
import com.rentetor.rentetor.extensions.performAsResultSuspending
import timber.log.Timber

internal suspend fun ChatRepository.sendChatMessageResult(
    type: ChatMessageType,
    chatRoomId: String,
    result: ResultKt.Success<*>
) {
    // The result must wrap a QBChatMessage, or this cast throws.
    val message = result.value as QBChatMessage
    // Any other type, such as the system group-name or picture notices, returns before any network
    // call, so no push is sent.
    val chatDialogResult = when (type) {
        ChatMessageType.TEXT, ChatMessageType.PICTURE, ChatMessageType.PLACE -> {
            qbRestChatWrapper.getChatDialogById(chatRoomId)
        }
        else -> return
    }

    // A failed lookup is logged to both Timber and Crashlytics, and the message stays sent even
    // though nobody is notified.
    if (chatDialogResult !is ResultKt.Success) {
        if (chatDialogResult is ResultKt.Failure) {
            Timber.e("${chatDialogResult.error}")
            FirebaseCrashlytics.getInstance()
                .log("ChatRepository.sendChatMessage.getChatDialogById: ${chatDialogResult.error}")
            // Don't send push notification
            return
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    val chatDialog = chatDialogResult.value

    // Push notifications go to every occupant except the current user
    val recipientsWithoutMe = chatDialog.occupants.filter { it != preferenceStorage.qbUserId }

    // In a room whose occupants are [7] with our own id 7, the filtered list is empty and no event
    // is created.
    if (recipientsWithoutMe.isEmpty()) {
        return
    }

    val qbEvent = QBEvent()
    qbEvent.type = QBEventType.ONE_SHOT
    qbEvent.environment = QBEnvironment.valueOf("PRODUCTION")
    qbEvent.notificationType = QBNotificationType.PUSH

    qbEvent.addUserIds(*recipientsWithoutMe.toTypedArray())

    // Both !! calls need a logged-in user with a stored profile, or building the payload throws; a
    // null body becomes empty text.
    val qbPushDataModel = ChatRepository.QbEventPushData(
        dialogId = chatRoomId,
        dialogType = chatDialog.type,
        messageId = message.id,
        messageType = type,
        senderUserId = preferenceStorage.qbUserId!!,
        senderUsername = userProfileDao.getSyncSus()!!.username,
        text = message.body ?: ""
    )

    qbEvent.message = qbPushDataModel.toJson()

    // Only a failure is acted on, by logging it; the caller gets no result either way.
    val result = QBPushNotifications
        .createEvent(qbEvent)
        .performAsResultSuspending()
    result.doOnFailure { Timber.e("$it") }
}
