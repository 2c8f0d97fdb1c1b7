/*
 * Holds one reply to a timeline comment, with the author's user fields embedded as flat columns
 * rather than a separate object row.
 */
package com.rentetor.rentetor.database.model

import androidx.room.Embedded
import com.rentetor.rentetor.network.mapper.ToBoolean
import com.rentetor.rentetor.network.mapper.ToNullableString

/**
 * The picture_url and edited fields carry mapper annotations from the network package, and
 * mentions is a List that Room needs a type converter to store.
 */
class TimelineCommentReplyInfo(
    val event_id: String,
    val subevent_id: String,
    val reply_id: String,
    val place_id: Long,
    @Embedded val user: UserEntity,
    val event_text: String,
    val mentions: List<UserMentionInfo>,
    @ToNullableString
    val picture_url: String?,
    @ToBoolean
    val edited: Boolean,
    val timestamp: Long
) : EntityModel
