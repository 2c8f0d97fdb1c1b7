/*
 * Room table storing one chat message per row, keyed by its string id and tied to a room through a
 * String room id.
 */
package com.rentetor.rentetor.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every column carries the chatmessage_ prefix, so its names cannot collide with other tables'
 * columns in joined queries. Text and targetQbUserId may be null.
 */
@Entity
data class ChatMessageEntity(

    @PrimaryKey @ColumnInfo(name = "chatmessage_id") val id: String,

    @ColumnInfo(name = "chatmessage_chatRoomId") val chatRoomId: String,

    @ColumnInfo(name = "chatmessage_userId") val userId: Long,

    @ColumnInfo(name = "chatmessage_type") val type: ChatMessageTypeInfo,

    @ColumnInfo(name = "chatmessage_text") val text: String?,

    @ColumnInfo(name = "chatmessage_isReadByUs") val isReadByUs: Boolean,

    @ColumnInfo(name = "chatmessage_timestamp") val timestamp: Long,

    @ColumnInfo(name = "chatmessage_targetQbUserId") val targetQbUserId: Int?

) : EntityModel
