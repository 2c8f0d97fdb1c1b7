/*
 * Translates chat message kinds between the network result enum and the domain enum, one constant
 * to its same-named partner in each direction. The object is stateless, so the two methods may be
 * called in any order. Both are exhaustive `when` expressions without an `else`. A constant added
 * on either side therefore breaks compilation here rather than falling through silently at
 * runtime.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.domain.model.ChatMessageType
import com.rentetor.rentetor.network.model.ChatMessageTypeResult

object ChatMessageTypeDomainNetworkMapper : DomainModelNetworkModelMapper<ChatMessageType, ChatMessageTypeResult> {

    /**
     * Example: ChatMessageTypeResult.SYSTEM_USER_LEFT_GROUP yields
     * ChatMessageType.SYSTEM_USER_LEFT_GROUP. Passing that result to mapFromDomain yields the
     * original network constant again.
     */
    override fun mapToDomain(type: ChatMessageTypeResult): ChatMessageType {
        return when(type) {
            ChatMessageTypeResult.TEXT -> ChatMessageType.TEXT
            ChatMessageTypeResult.PICTURE -> ChatMessageType.PICTURE
            ChatMessageTypeResult.PLACE -> ChatMessageType.PLACE
            ChatMessageTypeResult.SYSTEM_USER_JOINED_GROUP -> ChatMessageType.SYSTEM_USER_JOINED_GROUP
            ChatMessageTypeResult.SYSTEM_USER_LEFT_GROUP -> ChatMessageType.SYSTEM_USER_LEFT_GROUP
            ChatMessageTypeResult.SYSTEM_USER_KICKED_FROM_GROUP -> ChatMessageType.SYSTEM_USER_KICKED_FROM_GROUP
            ChatMessageTypeResult.SYSTEM_GROUP_NAME_CHANGED -> ChatMessageType.SYSTEM_GROUP_NAME_CHANGED
            ChatMessageTypeResult.SYSTEM_GROUP_PICTURE_CHANGED -> ChatMessageType.SYSTEM_GROUP_PICTURE_CHANGED
        }
    }

    /**
     * Inverse of mapToDomain; each of the eight domain constants maps back to the network constant
     * of the same name.
     */
    override fun mapFromDomain(type: ChatMessageType): ChatMessageTypeResult {
        return when(type) {
            ChatMessageType.TEXT -> ChatMessageTypeResult.TEXT
            ChatMessageType.PICTURE -> ChatMessageTypeResult.PICTURE
            ChatMessageType.PLACE -> ChatMessageTypeResult.PLACE
            ChatMessageType.SYSTEM_USER_JOINED_GROUP -> ChatMessageTypeResult.SYSTEM_USER_JOINED_GROUP
            ChatMessageType.SYSTEM_USER_LEFT_GROUP -> ChatMessageTypeResult.SYSTEM_USER_LEFT_GROUP
            ChatMessageType.SYSTEM_USER_KICKED_FROM_GROUP -> ChatMessageTypeResult.SYSTEM_USER_KICKED_FROM_GROUP
            ChatMessageType.SYSTEM_GROUP_NAME_CHANGED -> ChatMessageTypeResult.SYSTEM_GROUP_NAME_CHANGED
            ChatMessageType.SYSTEM_GROUP_PICTURE_CHANGED -> ChatMessageTypeResult.SYSTEM_GROUP_PICTURE_CHANGED
        }
    }
}
