/*
 * Converts a network message kind straight into its database kind, one way only. There is no
 * reverse method here. For each of the eight constants, the result matches going network to domain
 * and then domain to database through the other two mappers.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.ChatMessageTypeInfo
import com.rentetor.rentetor.network.model.ChatMessageTypeResult

object ChatMessageTypeNetworkEntityMapper : NetworkModelEntityModelMapper<ChatMessageTypeResult, ChatMessageTypeInfo> {

    /**
     * Exhaustive `when` with no `else`, so a new network constant must be mapped here before the
     * code compiles.
     */
    override fun mapFromNetwork(type: ChatMessageTypeResult): ChatMessageTypeInfo {
        return when(type) {
            ChatMessageTypeResult.TEXT -> ChatMessageTypeInfo.TEXT
            ChatMessageTypeResult.PICTURE -> ChatMessageTypeInfo.PICTURE
            ChatMessageTypeResult.PLACE -> ChatMessageTypeInfo.PLACE
            ChatMessageTypeResult.SYSTEM_USER_JOINED_GROUP -> ChatMessageTypeInfo.SYSTEM_USER_JOINED_GROUP
            ChatMessageTypeResult.SYSTEM_USER_LEFT_GROUP -> ChatMessageTypeInfo.SYSTEM_USER_LEFT_GROUP
            ChatMessageTypeResult.SYSTEM_USER_KICKED_FROM_GROUP -> ChatMessageTypeInfo.SYSTEM_USER_KICKED_FROM_GROUP
            ChatMessageTypeResult.SYSTEM_GROUP_NAME_CHANGED -> ChatMessageTypeInfo.SYSTEM_GROUP_NAME_CHANGED
            ChatMessageTypeResult.SYSTEM_GROUP_PICTURE_CHANGED -> ChatMessageTypeInfo.SYSTEM_GROUP_PICTURE_CHANGED
        }
    }
}
