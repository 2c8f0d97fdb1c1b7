package com.rentetor.rentetor.database.model

/**
 * The room id is a Long here, while ChatMessageEntity holds its room id as a String.
 */
class BadgeChatMessageEntity(

    val chatRoomId: Long,

    val chatMessageId: String

) : EntityModel
