package com.rentetor.rentetor.database.model

import androidx.room.Entity

/**
 * The composite key allows only one read timestamp row per user per room.
 */
@Entity(primaryKeys = ["chatRoomId", "userId"])
data class ChatRoomReadStatusEntity(
        val chatRoomId: String,
        val userId: Long,
        val timestamp: Long
) : EntityModel
