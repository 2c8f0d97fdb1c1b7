/*
 * Room join table linking chat rooms to their users, holding nothing beyond the pair.
 */
package com.rentetor.rentetor.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key keeps the same user from being listed twice in one room.
 */
@Entity(primaryKeys = ["chatroomusersjoin_chatRoomId", "chatroomusersjoin_userId"])
data class ChatRoomUsersJoinEntity(
    @ColumnInfo(name = "chatroomusersjoin_chatRoomId") val chatRoomId: String,
    @ColumnInfo(name = "chatroomusersjoin_userId") val userId: Long
): EntityModel
