/*
 * Moshi-mapped reply to a sent chat message, with its room id, message id and timestamp.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SendChatMessageResponse(
    val chat_room_id: Long,
    val msg_id: String,
    val timestamp: Long,
): NetworkModel
