/*
 * Immutable pair of a chat room id and a photo id, with value equality.
 */
package com.rentetor.rentetor.utils

data class GetChatPhotoRequest (val chatRoomId: Long, val photoId: String)
