/*
 * A non-entity aggregate of a room row, its users, an optional last message, an unread count and a
 * mute flag.
 */
package com.rentetor.rentetor.database.model

class ChatRoomQuery(

    val chatRoom: ChatRoomEntity,

    val users: List<UserEntity>,

    val lastMessage: ChatMessageQuery?,

    val unreadMessageCount: Int,

    val isMuted: Boolean

) : EntityModel
