/*
 * Moshi model of a reply on a timeline comment, carrying the poster, mention entities, an optional
 * picture and an edited flag.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.rentetor.rentetor.network.mapper.ToBoolean
import com.rentetor.rentetor.network.mapper.ToNullableString

/**
 * The JSON keys replyevent_id and reply_text map to reply_id and event_text, and picture_url and
 * edited carry the ToNullableString and ToBoolean annotations.
 */
@JsonClass(generateAdapter = true)
data class TimelineCommentReplyResult(
    val event_id: String,
    val subevent_id: String,
    @Json(name = "replyevent_id")
    val reply_id: String,
    val place_id: Long,
    val user: UserResult,
    @Json(name = "reply_text")
    val event_text: String,
    val entities: MentionEntitiesResult,
    @ToNullableString
    val picture_url: String?,
    @ToBoolean
    val edited: Boolean,
    val timestamp: Long
): NetworkModel
