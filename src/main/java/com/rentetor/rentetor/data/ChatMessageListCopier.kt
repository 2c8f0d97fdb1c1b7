/*
 * Copies a message list into a new list; the message objects themselves are shared.
 */
package com.rentetor.rentetor.data

import com.quickblox.chat.model.QBChatMessage

internal object ChatMessageListCopier : (List<QBChatMessage>) -> List<QBChatMessage> {
    override fun invoke(messages: List<QBChatMessage>): List<QBChatMessage> = messages.toList()
}
