/*
 * Chat room id plus its user; a plain class, so equality is by identity.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetChatRoomResult(
    val chat_room_id: Long,
    val user: UserResult
) : NetworkModel
