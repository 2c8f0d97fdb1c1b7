/*
 * Packs the four entity lists built from fetched messages into one no-argument suspend function,
 * so the save can be handed on as a single unit of work. Invoking it passes all four, in that
 * order, to upsertChatMessagesAndJoins.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.database.model.ChatMessageEntity
import com.rentetor.rentetor.database.model.ChatMessageFileIdToDeviceFileUriJoinEntity
import com.rentetor.rentetor.database.model.ChatMessagePlacesJoinEntity
import com.rentetor.rentetor.database.model.PlaceEntity

/**
 * The transaction that stores fetched messages with their places and picture joins.
 */
internal class ChatRepositoryGetAndSaveChatMessages(
    private val repository: ChatRepository,
    private val chatMessageEntities: List<ChatMessageEntity>,
    private val places: List<PlaceEntity>,
    private val chatMessagePlaceEntities: List<ChatMessagePlacesJoinEntity>,
    private val chatMessageFileIdEntities: List<ChatMessageFileIdToDeviceFileUriJoinEntity>
) : suspend () -> Unit {
    /**
     * Returns nothing; an exception from the upsert reaches whoever invokes this.
     */
    override suspend fun invoke() {
        repository.upsertChatMessagesAndJoins(
            chatMessageEntities, places, chatMessagePlaceEntities, chatMessageFileIdEntities
        )
    }
}
