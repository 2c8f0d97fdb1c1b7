/*
 * Room table storing one timestamp for each pair of chat room and user; the composite key permits
 * only one row per pair.
 */
package com.rentetor.rentetor.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Both columns together form the key, so a second row for the same room and user collides with the
 * existing one.
 */
@Entity(primaryKeys = ["chatroomreadstatus_chatRoomId", "chatroomreadstatus_userId"])
data class ChatRoomReadStatusEntity(
        @ColumnInfo(name = "chatroomreadstatus_chatRoomId") val chatRoomId: String,
        @ColumnInfo(name = "chatroomreadstatus_userId") val userId: Long,
        @ColumnInfo(name = "chatroomreadstatus_timestamp") val timestamp: Long
) : EntityModel
