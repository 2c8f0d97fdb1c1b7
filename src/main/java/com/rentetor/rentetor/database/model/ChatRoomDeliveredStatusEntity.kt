/*
 * Room table storing one timestamp for each pair of String chat room id and Long user id.
 */
package com.rentetor.rentetor.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The key is (room id, user id), so each pair holds at most one timestamp, and a second insert for
 * the same pair conflicts on the key.
 */
@Entity(primaryKeys = ["chatroomdeliveredstatus_chatRoomId", "chatroomdeliveredstatus_userId"])
data class ChatRoomDeliveredStatusEntity(

    @ColumnInfo(name = "chatroomdeliveredstatus_chatRoomId") val chatRoomId: String,

    @ColumnInfo(name = "chatroomdeliveredstatus_userId") val userId: Long,

    @ColumnInfo(name = "chatroomdeliveredstatus_timestamp") val timestamp: Long

) : EntityModel
