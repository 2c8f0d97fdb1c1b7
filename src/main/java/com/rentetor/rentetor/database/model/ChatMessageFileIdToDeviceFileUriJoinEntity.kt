/*
 * Room join table that links a chat message id to a Long file id and holds an optional device URI
 * string for each pair.
 */
package com.rentetor.rentetor.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The key is (message id, file id), so one message can list many files. fileUri is not part of the
 * key and may stay null.
 */
@Entity(primaryKeys = ["chatroomfileidtodevicefileurijoin_message_id", "chatroomfileidtodevicefileurijoin_fileId"])
class ChatMessageFileIdToDeviceFileUriJoinEntity(

    @ColumnInfo(name = "chatroomfileidtodevicefileurijoin_message_id") val chatMessageId: String,

    @ColumnInfo(name = "chatroomfileidtodevicefileurijoin_fileId") val fileId: Long,

    @ColumnInfo(name = "chatroomfileidtodevicefileurijoin_fileUri") val fileUri: String?

) : EntityModel
