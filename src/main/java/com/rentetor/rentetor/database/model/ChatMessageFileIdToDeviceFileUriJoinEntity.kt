package com.rentetor.rentetor.database.model

/**
 * fileUri is nullable, so a file id may be present with no device URI.
 */
class ChatMessageFileIdToDeviceFileUriJoinEntity(

    val chatMessageId: String,

    val fileId: Long,

    val fileUri: String?

) : EntityModel
