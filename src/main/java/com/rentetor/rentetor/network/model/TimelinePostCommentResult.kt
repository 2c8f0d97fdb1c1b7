/*
 * Holds one timeline comment parsed from JSON: its ids, author, text with mentions, an optional
 * picture and latest reply, an edit flag, a reply count and a timestamp. Two fields carry Moshi
 * qualifiers that pick their adapters.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass
import com.rentetor.rentetor.network.mapper.ToBoolean
import com.rentetor.rentetor.network.mapper.ToNullableString

@JsonClass(generateAdapter = true)
data class TimelinePostCommentResult(
    val event_id: String,
    val timeline_event_id: Long,
    val subevent_id: String,
    val place_id: Long,
    val user: UserResult,
    val event_text: String,
    val entities: MentionEntitiesResult,
    @ToNullableString val picture_url: String?,
    @ToBoolean val edited: Boolean,
    val reply_event_count: Int,
    val last_reply: TimelineCommentReplyResult?,
    val timestamp: Long
) : NetworkModel
