/*
 * Turns a QuickBlox dialog, paired with an optional admin user id, into a ChatRoomEntity for
 * storage. The room type goes through ChatRoomTypeNetworkEntityMapper.
 */
package com.rentetor.rentetor.data.mapper

import com.quickblox.chat.model.QBChatDialog
import com.rentetor.rentetor.database.model.ChatRoomEntity

object ChatRoomNetworkEntityMapper : NetworkModelEntityModelMapper<Pair<QBChatDialog, Long?>, ChatRoomEntity> {
    // Dialog name that stands for a chat room without a name of its own
    const val EMPTY_NAME_ID = "RENTETOR-DEFAULT-NAME"

    /**
     * A name equal to EMPTY_NAME_ID in any letter case is stored as null, and a null name also
     * stays null. lastMessagesUpdate is the dialog's creation time in epoch milliseconds.
     */
    override fun mapFromNetwork(type: Pair<QBChatDialog, Long?>): ChatRoomEntity {
        return ChatRoomEntity(
                id = type.first.dialogId,
                name = if (type.first.name.equals(EMPTY_NAME_ID, ignoreCase = true)) null else type.first.name,
                picture = type.first.photo,
                lastMessagesUpdate = type.first.createdAt.time,
                groupAdminUserId = type.second,
                type = ChatRoomTypeNetworkEntityMapper.mapFromNetwork(type.first.type)
        )
    }
}
