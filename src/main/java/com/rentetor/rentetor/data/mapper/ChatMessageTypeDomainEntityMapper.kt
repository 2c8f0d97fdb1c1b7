/*
 * Translates chat message kinds between the database enum and the domain enum, one constant to its
 * same-named partner in each direction. The object holds no state, so either method can be called
 * at any time and in any order. Each method is an exhaustive `when` expression with no `else`
 * branch. If a constant is added to either enum, this file stops compiling until the new case is
 * mapped.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.ChatMessageTypeInfo
import com.rentetor.rentetor.domain.model.ChatMessageType

object ChatMessageTypeDomainEntityMapper : DomainModelEntityModelMapper<ChatMessageType, ChatMessageTypeInfo> {

    /**
     * Example: ChatMessageTypeInfo.PLACE becomes ChatMessageType.PLACE, and mapFromDomain turns it
     * back into ChatMessageTypeInfo.PLACE. Every one of the eight constants round-trips unchanged
     * this way.
     */
    override fun mapToDomain(type: ChatMessageTypeInfo): ChatMessageType {
        return when(type) {
            ChatMessageTypeInfo.TEXT -> ChatMessageType.TEXT
            ChatMessageTypeInfo.PICTURE -> ChatMessageType.PICTURE
            ChatMessageTypeInfo.PLACE -> ChatMessageType.PLACE
            ChatMessageTypeInfo.SYSTEM_USER_JOINED_GROUP -> ChatMessageType.SYSTEM_USER_JOINED_GROUP
            ChatMessageTypeInfo.SYSTEM_USER_LEFT_GROUP -> ChatMessageType.SYSTEM_USER_LEFT_GROUP
            ChatMessageTypeInfo.SYSTEM_USER_KICKED_FROM_GROUP -> ChatMessageType.SYSTEM_USER_KICKED_FROM_GROUP
            ChatMessageTypeInfo.SYSTEM_GROUP_NAME_CHANGED -> ChatMessageType.SYSTEM_GROUP_NAME_CHANGED
            ChatMessageTypeInfo.SYSTEM_GROUP_PICTURE_CHANGED -> ChatMessageType.SYSTEM_GROUP_PICTURE_CHANGED
        }
    }

    /**
     * Exact inverse of mapToDomain, so a stored kind survives a trip through the domain layer
     * unchanged.
     */
    override fun mapFromDomain(type: ChatMessageType): ChatMessageTypeInfo {
        return when(type) {
            ChatMessageType.TEXT -> ChatMessageTypeInfo.TEXT
            ChatMessageType.PICTURE -> ChatMessageTypeInfo.PICTURE
            ChatMessageType.PLACE -> ChatMessageTypeInfo.PLACE
            ChatMessageType.SYSTEM_USER_JOINED_GROUP -> ChatMessageTypeInfo.SYSTEM_USER_JOINED_GROUP
            ChatMessageType.SYSTEM_USER_LEFT_GROUP -> ChatMessageTypeInfo.SYSTEM_USER_LEFT_GROUP
            ChatMessageType.SYSTEM_USER_KICKED_FROM_GROUP -> ChatMessageTypeInfo.SYSTEM_USER_KICKED_FROM_GROUP
            ChatMessageType.SYSTEM_GROUP_NAME_CHANGED -> ChatMessageTypeInfo.SYSTEM_GROUP_NAME_CHANGED
            ChatMessageType.SYSTEM_GROUP_PICTURE_CHANGED -> ChatMessageTypeInfo.SYSTEM_GROUP_PICTURE_CHANGED
        }
    }
}
