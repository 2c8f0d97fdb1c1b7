/*
 * Maps the chat SDK's dialog type to the stored chat room type; only private and group dialogs are
 * supported.
 */
package com.rentetor.rentetor.data.mapper

import com.quickblox.chat.model.QBDialogType
import com.rentetor.rentetor.database.model.ChatRoomTypeInfo

object ChatRoomTypeNetworkEntityMapper : NetworkModelEntityModelMapper<QBDialogType, ChatRoomTypeInfo> {

    override fun mapFromNetwork(type: QBDialogType) = when (type) {
        QBDialogType.GROUP -> ChatRoomTypeInfo.GROUP
        QBDialogType.PRIVATE -> ChatRoomTypeInfo.PRIVATE
        // Public group dialogs have no stored counterpart, so mapping one throws
        // UnsupportedOperationException.
        QBDialogType.PUBLIC_GROUP -> throw UnsupportedOperationException()
    }
}
