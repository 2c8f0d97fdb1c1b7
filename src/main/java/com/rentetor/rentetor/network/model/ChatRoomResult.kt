/*
 * Holds one chat room, its users and optional last message.
 */
package com.rentetor.rentetor.network.model

data class ChatRoomResult(
    val chat_room_id: Long,
    val chat_room_users: List<UserResult>,
    val last_message: ChatMessageResult?
) : NetworkModel
