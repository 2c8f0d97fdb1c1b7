package com.rentetor.rentetor.database.model

/**
 * Links one message to one place; several places need several instances.
 */
class ChatMessagePlacesJoinEntity(

    val chatMessageId: String,

    val placeId: Long

) : EntityModel
