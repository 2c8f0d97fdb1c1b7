package com.rentetor.rentetor.database.model

/**
 * The id is a String, matching ChatMessageEntity.chatRoomId. name, picture and groupAdminUserId
 * may be null.
 */
data class ChatRoomEntity(

    val id: String,

    val name: String?,

    val picture: String?,

    val lastMessagesUpdate: Long,

    val groupAdminUserId: Long?,

    val type: ChatRoomTypeInfo

) : EntityModel
