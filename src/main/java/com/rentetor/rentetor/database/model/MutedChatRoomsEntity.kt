/*
 * Room table of chat room ids; chatRoomId is the primary key, so each room appears once.
 */
package com.rentetor.rentetor.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class MutedChatRoomsEntity(
        @PrimaryKey @ColumnInfo(name = "mutedchatrooms_chatRoomId") val chatRoomId: String
) : EntityModel
