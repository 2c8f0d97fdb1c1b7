package com.rentetor.rentetor.database.model

/**
 * Not a data class, so instances compare by reference, not chatRoomId.
 */
class MutedChatRoomsEntity(
        val chatRoomId: String
) : EntityModel
