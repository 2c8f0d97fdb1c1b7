/*
 * Saves a batch of chat messages together with their places and the rows that link messages to
 * places and file ids to device URIs. Join rows are written only after the messages and places
 * they point to.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.database.model.ChatMessageEntity
import com.rentetor.rentetor.database.model.ChatMessageFileIdToDeviceFileUriJoinEntity
import com.rentetor.rentetor.database.model.ChatMessagePlacesJoinEntity
import com.rentetor.rentetor.database.model.PlaceEntity

internal suspend fun ChatRepository.upsertChatMessagesAndJoins(
    messageEntities: List<ChatMessageEntity>,
    places: List<PlaceEntity>,
    placesJoins: List<ChatMessagePlacesJoinEntity>,
    imagesJoins: List<ChatMessageFileIdToDeviceFileUriJoinEntity>
) {
    chatMessagesDao.upsertSus(messageEntities)
    // The places list is spread into the DAO's vararg parameter.
    placesDao.insertPlaceSus(*places.toTypedArray())
    chatMessagesDao.upsertChatMessagePlacesJoinEntity(placesJoins)
    // Image joins go through insert-or-ignore, while place joins on the previous line use upsert.
    chatMessagesDao.insertOrIgnoreChatMessageFileIdToDeviceFileUriJoinEntity(imagesJoins)
}
