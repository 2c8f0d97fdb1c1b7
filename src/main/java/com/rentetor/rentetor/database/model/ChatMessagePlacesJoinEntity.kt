/*
 * Room join table for a many-to-many link between chat message ids and Long place ids.
 */
package com.rentetor.rentetor.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key lets each message and place pair appear once.
 */
@Entity(primaryKeys = ["chatmessageplacesjoin_message_id", "chatmessageplacesjoin_place_id"])
class ChatMessagePlacesJoinEntity(

    @ColumnInfo(name = "chatmessageplacesjoin_message_id") val chatMessageId: String,

    @ColumnInfo(name = "chatmessageplacesjoin_place_id") val placeId: Long

) : EntityModel
