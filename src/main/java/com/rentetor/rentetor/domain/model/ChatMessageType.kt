/*
 * Chat message kinds: content types, plus system events about group membership and group settings.
 */
package com.rentetor.rentetor.domain.model

enum class ChatMessageType : DomainModel {
    TEXT,
    PICTURE,
    PLACE,
    SYSTEM_USER_JOINED_GROUP,
    SYSTEM_USER_LEFT_GROUP,
    SYSTEM_USER_KICKED_FROM_GROUP,
    SYSTEM_GROUP_NAME_CHANGED,
    SYSTEM_GROUP_PICTURE_CHANGED,
}
