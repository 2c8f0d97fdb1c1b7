/*
 * Pairs a Long chat_room_id with its list of UserResult entries, mapped by Moshi.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateChatRoomResponse(
    val chat_room_id: Long,
    val chat_room_users: List<UserResult>
) : NetworkModel {
}
