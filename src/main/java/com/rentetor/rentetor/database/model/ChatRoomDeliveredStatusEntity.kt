package com.rentetor.rentetor.database.model

/**
 * Data class equality includes timestamp, so the same room and user at two times are not equal.
 */
data class ChatRoomDeliveredStatusEntity(

    val chatRoomId: String,

    val userId: Long,

    val timestamp: Long

) : EntityModel
