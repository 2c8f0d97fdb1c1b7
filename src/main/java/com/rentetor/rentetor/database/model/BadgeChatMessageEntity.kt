/*
 * Room table pairing a Long chat room id with a message id. The two columns form the key, so each
 * pair is stored at most once.
 */
package com.rentetor.rentetor.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(primaryKeys = ["badgechatmessage_chatRoomId", "badgechatmessage_chatMessageId"])
class BadgeChatMessageEntity(

    @ColumnInfo(name = "badgechatmessage_chatRoomId") val chatRoomId: Long,

    @ColumnInfo(name = "badgechatmessage_chatMessageId") val chatMessageId: String

) : EntityModel
