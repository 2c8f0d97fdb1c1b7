package com.rentetor.rentetor.database.model

/**
 * Data class equality covers every field, so a change in isReadByUs alone makes two instances
 * unequal.
 */
data class ChatMessageEntity(

    val id: String,

    val chatRoomId: String,

    val userId: Long,

    val type: ChatMessageTypeInfo,

    val text: String?,

    val isReadByUs: Boolean,

    val timestamp: Long,

    val targetQbUserId: Int?

) : EntityModel
