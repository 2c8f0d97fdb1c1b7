/*
 * Converts chat room types one-to-one between the stored enum and the domain enum, in both
 * directions.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.ChatRoomTypeInfo
import com.rentetor.rentetor.domain.model.ChatRoomType

object ChatRoomTypeDomainEntityMapper : DomainModelEntityModelMapper<ChatRoomType, ChatRoomTypeInfo> {

    /**
     * Each when is used as a value, so it must cover every constant; adding a constant to either
     * enum stops compilation until a branch is added.
     */
    override fun mapToDomain(type: ChatRoomTypeInfo) = when (type) {
        ChatRoomTypeInfo.PRIVATE -> ChatRoomType.PRIVATE
        ChatRoomTypeInfo.GROUP -> ChatRoomType.GROUP
    }

    override fun mapFromDomain(type: ChatRoomType) = when (type) {
        ChatRoomType.PRIVATE -> ChatRoomTypeInfo.PRIVATE
        ChatRoomType.GROUP -> ChatRoomTypeInfo.GROUP
    }
}
