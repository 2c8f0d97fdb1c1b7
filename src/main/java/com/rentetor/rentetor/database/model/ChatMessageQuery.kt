/*
 * A plain result model, not a Room entity, that joins a message's fields with its sender, places,
 * picture rows and optional target user.
 */
package com.rentetor.rentetor.database.model

class ChatMessageQuery(

    val id: String,

    val chatRoomId: String,

    val userId: Long,

    val user: UserEntity,

    val type: ChatMessageTypeInfo,

    val text: String?,

    val isReadByUs: Boolean,

    val places: List<PlaceEntity>,

    val pictures: List<ChatMessageFileIdToDeviceFileUriJoinEntity>,

    val targetUser: UserEntity?,

    val timestamp: Long

) : EntityModel
