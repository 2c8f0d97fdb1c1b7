/*
 * Carries one chat message from network JSON: sender, room, id, content and timestamp, where only
 * user may be null.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChatMessageResult(
    val message_type: ChatMessageTypeResult,
    val user_id: Long,
    val user: UserResult?,
    val chat_room_id: Long,
    val msg_id: String,
    val content: ChatMessageContentResult,
    val timestamp: Long
) : NetworkModel
