/*
 * Chat room kinds, stored in ChatRoom.type and parceled by enum name.
 */
package com.rentetor.rentetor.domain.model

enum class ChatRoomType : DomainModel {
    PRIVATE,
    GROUP
}
