/*
 * Room table for chat rooms keyed by a string id, holding a room type, a lastMessagesUpdate number
 * and optional name, picture and group admin id.
 */
package com.rentetor.rentetor.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Name, picture and groupAdminUserId may be null in a row, while id, lastMessagesUpdate and type
 * are always required.
 */
@Entity
data class ChatRoomEntity(

    @PrimaryKey @ColumnInfo(name = "chatroom_id") val id: String,

    @ColumnInfo(name = "chatroom_name") val name: String?,

    @ColumnInfo(name = "chatroom_picture") val picture: String?,

    @ColumnInfo(name = "chatroom_lastMessagesUpdate") val lastMessagesUpdate: Long,

    @ColumnInfo(name = "chatroom_groupAdminUserId") val groupAdminUserId: Long?,

    @ColumnInfo(name = "chatroom_type") val type: ChatRoomTypeInfo

) : EntityModel
