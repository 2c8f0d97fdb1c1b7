/*
 * Fans one place out to several chat rooms by starting a separate async send for each room id in
 * the caller's scope. It returns the Deferred list in input order.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.domain.model.ChatMessageType
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.SendChatMessageAttachments
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

fun ChatRepository.sendPlaceChatMessagesAsync(
    scope: CoroutineScope,
    chatRoomIds: List<String>,
    message: String,
    place: Place
) = chatRoomIds.map {
    // The sends run concurrently, and an empty id list returns an empty list without starting
    // anything.
    scope.async {
        sendChatMessage(
            chatRoomId = it,
            messageBody = message,
            type = ChatMessageType.PLACE,
            attachment = SendChatMessageAttachments.Places(listOf(place))
        )
    }
}
