/*
 * Holds one notification event read from JSON, and its annotation tells Moshi to build an adapter
 * for it. avatar_url and is_read carry the ToNullableString and ToBoolean annotations. is_read
 * falls back to false when the key is absent.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass
import com.rentetor.rentetor.network.mapper.ToBoolean
import com.rentetor.rentetor.network.mapper.ToNullableString

@JsonClass(generateAdapter = true)
data class NotificationEventRawResult(
        val notification_id: Long,
        val username: String,
        @ToNullableString val avatar_url: String?,
        val user_id: Long,
        val is_verified: Boolean,
        val event_id: String,
        val subevent_id: String?,
        val replyevent_id: String?,
        val event_text: String?,
        val reply_text: String?,
        val comment: String?,
        val timestamp: Long,
        val type: String,
        @ToBoolean val is_read: Boolean = false
) : NetworkModel
