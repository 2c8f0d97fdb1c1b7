/*
 * Converts a QuickBlox chat message into a ChatMessageEntity for storage. The constructor's
 * qbUserId is used only to tell whether our user appears in the message's readIds.
 */
package com.rentetor.rentetor.data.mapper

import com.quickblox.chat.model.QBChatMessage
import com.rentetor.rentetor.database.model.ChatMessageEntity
import com.rentetor.rentetor.extensions.externalUserId
import com.rentetor.rentetor.extensions.targetQbUserId
import com.rentetor.rentetor.extensions.type
import com.rentetor.rentetor.extensions.toMillis
import com.rentetor.rentetor.network.model.ChatMessageTypeResult

@Suppress("DEPRECATION")
class ChatMessageNetworkEntityMapper(
    private val qbUserId: Int
) : NetworkModelEntityModelMapper<QBChatMessage, ChatMessageEntity> {

    override fun mapFromNetwork(type: QBChatMessage): ChatMessageEntity {


        // A missing external user id is stored as -1, and a missing type throws. The body is kept
        // when it is non-empty and either not the literal "null" or part of a TEXT message. So
        // "null" on a picture message becomes null, while on a text message it stays.
        return ChatMessageEntity(
            id = type.id,
            chatRoomId = type.dialogId,
            userId = type.externalUserId ?: -1L,
            type = ChatMessageTypeNetworkEntityMapper.mapFromNetwork(type.type!!),
            text = if (!type.body.isNullOrEmpty() && (type.body != "null" || type.type == ChatMessageTypeResult.TEXT)) type.body else null,
            isReadByUs = type.readIds.contains(qbUserId),
            timestamp = type.dateSent.toMillis(),
            targetQbUserId = type.targetQbUserId
        )
    }
}
