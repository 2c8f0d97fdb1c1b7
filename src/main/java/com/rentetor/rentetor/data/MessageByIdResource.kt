/*
 * Serves one chat message by id as a domain message, read from the local database and refreshed
 * from QuickBlox using the call strategy passed to the base resource. The database side pairs the
 * stored message with the room's read and delivered maps for the current user. The network side
 * fetches that message through the room's dialog and hands it to the repository, which saves the
 * message and its chat room.
 */
package com.rentetor.rentetor.data

import com.quickblox.chat.model.QBChatDialog
import com.quickblox.chat.model.QBChatMessage
import com.quickblox.core.request.QBRequestGetBuilder
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.FlowQuickBloxBoundResource
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.data.mapper.ChatMessageDomainEntityMapper
import com.rentetor.rentetor.database.model.ChatMessageQuery
import com.rentetor.rentetor.domain.model.ChatMessage
import com.rentetor.rentetor.network.ApiErrorType
import kotlinx.coroutines.flow.combine

class MessageByIdResource(
        private val repository: ChatRepository,
        private val messageId: String,
        private val chatRoomId: String,
        private val fetchStrategy: FetchStrategy,
        callStrategy: FetchStrategy
) : FlowQuickBloxBoundResource<QBChatMessage, Triple<ChatMessageQuery, Map<Int, Long>, Map<Int, Long>>, ChatMessage>(
        callStrategy
) {
    override suspend fun saveCallResult(result: QBChatMessage) = repository.fetchAndSaveChatMessageAndChatRoom(result)

    /**
     * Emits null while the message row is missing. It emits a new triple whenever any of the three
     * sources emits, so a change to the read or delivered status alone starts a new mapping.
     */
    override fun loadFromDb() = combine(
            repository.chatMessagesDao.getById(messageId),
            repository.chatRoomReadStatusDao.getAllAssociatedByQbUserId(
                    chatRoomId,
                    repository.preferenceStorage.rentetorUserId
            ),
            repository.chatRoomDeliveredStatusDao.getAllAssociatedByQbUserId(
                    chatRoomId,
                    repository.preferenceStorage.rentetorUserId
            )
    ) { chatMessagesByIdQuery,
        chatRoomReadStatuses,
        chatRoomDeliveredStatuses ->

        chatMessagesByIdQuery?.let {
            Triple(it, chatRoomReadStatuses, chatRoomDeliveredStatuses)
        }
    }

    /**
     * Asks only for messages whose _id equals messageId. An empty successful response becomes a
     * NO_RESOURCE_FOR_GIVEN_ID failure, and a failed call is passed on unchanged.
     */
    override suspend fun createCall(): ResultKt<QBChatMessage> {
        val dialog = QBChatDialog(chatRoomId)

        val result = repository.qbRestChatWrapper.getDialogMessages(
                dialog, QBRequestGetBuilder().apply {
            eq("_id", messageId)
            addRule("mark_as_read", "", 0)
        }
        )

        return when (result) {
            is ResultKt.Success -> result.value.firstOrNull()?.let { messageRes ->
                ResultKt.Success(messageRes)
            } ?: ResultKt.Failure(Resource.Error(ApiErrorType.NO_RESOURCE_FOR_GIVEN_ID))
            is ResultKt.Failure -> result
        }
    }

    /**
     * The read and delivered maps go to the mapper's constructor, and the stored message query is
     * what gets mapped.
     */
    override suspend fun mapToDomain(entity: Triple<ChatMessageQuery, Map<Int, Long>, Map<Int, Long>>) =
            ChatMessageDomainEntityMapper(entity.second, entity.third).mapToDomain(entity.first)
}
