package com.rentetor.rentetor.database.model

import androidx.room.Entity

/**
 * The composite key lets each user join a given room at most once.
 */
@Entity(primaryKeys = ["chatRoomId", "userId"])
data class ChatRoomUsersJoinEntity(
    val chatRoomId: String,
    val userId: Long
): EntityModel
