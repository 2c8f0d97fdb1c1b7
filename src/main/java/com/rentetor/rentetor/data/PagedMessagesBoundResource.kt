/*
 * Syncs one chat room's messages from the QuickBlox REST API into the local database and serves
 * them back as domain messages with read and delivered status. createCall fetches messages sent
 * since the room's stored fetch timestamp and then moves that timestamp forward. saveCallResult
 * stores user mappings before the messages. loadFromDb and mapToDomain turn database changes into
 * ChatMessage lists.
 */
package com.rentetor.rentetor.data

import com.quickblox.chat.model.QBChatDialog
import com.quickblox.chat.model.QBChatMessage
import com.quickblox.chat.request.QBMessageGetBuilder
import com.rentetor.rentetor.core.FlowQuickBloxBoundResource
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.data.mapper.ChatMessageDomainEntityMapper
import com.rentetor.rentetor.database.model.ChatMessageQuery
import com.rentetor.rentetor.domain.model.ChatMessage
import com.rentetor.rentetor.domain.model.ChatRoom
import com.rentetor.rentetor.extensions.doOnSuccess
import com.rentetor.rentetor.extensions.targetQbUserId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Fetch app user's chat messages from remote and save it to local database.
 * */
class PagedMessagesBoundResource(
  private val repository: ChatRepository,
  private val chatRoom: ChatRoom,
  private val markAsRead: Boolean
) : FlowQuickBloxBoundResource<List<QBChatMessage>, Triple<List<ChatMessageQuery>, Map<Int, Long>, Map<Int, Long>>, List<ChatMessage>>() {

  override suspend fun saveCallResult(result: List<QBChatMessage>): ResultKt<Unit> {
    // Gathers the sender and target QuickBlox user ids and drops nulls; the set removes
    // duplicates, so a user who sent many messages is requested once.
    val qbUserIds =
      (result.map { it.senderId } + result.map { message ->
        message.targetQbUserId
      }).filterNotNull().toSet()
    val saveResult = repository.getAndSaveQbUserMappings(qbUserIds)
    // If saving the mappings fails, this returns early, so no messages are saved without their
    // users' mappings.
    if (saveResult is ResultKt.Failure) return saveResult
    return repository.getAndSaveChatMessages(chatRoom.id, result)
  }

  override fun loadFromDb(): Flow<Triple<List<ChatMessageQuery>, Map<Int, Long>, Map<Int, Long>>> {
    // combine emits only after all three flows have each emitted once, and then again whenever any
    // one of them changes.
    return combine(
      repository.chatMessagesDao.getAllFlow(chatRoom.id),
      repository.chatRoomReadStatusDao.getAllAssociatedByQbUserId(chatRoom.id,
        repository.preferenceStorage.rentetorUserId),

      repository.chatRoomDeliveredStatusDao.getAllAssociatedByQbUserId(chatRoom.id,
        repository.preferenceStorage.rentetorUserId)
    ) { messages, readStatuses, deliveredStatuses ->
      Triple(messages, readStatuses, deliveredStatuses)
    }
  }

  override suspend fun mapToDomain(entity: Triple<List<ChatMessageQuery>, Map<Int, Long>, Map<Int, Long>>): List<ChatMessage> {
    // The read and delivered maps from the same snapshot are shared by every message mapping.
    val chatMessageDomainEntityMapper =
      ChatMessageDomainEntityMapper(entity.second,
        entity.third)
    return entity.first.map {
      chatMessageDomainEntityMapper.mapToDomain(it)
    }
  }

  override suspend fun createCall(): ResultKt<List<QBChatMessage>> {
    val dialog = QBChatDialog(chatRoom.id)
    val builder = QBMessageGetBuilder().markAsRead(markAsRead)
    // A null timestamp becomes 0, which requests every message. Otherwise, for example, 5500 ms
    // becomes gte 5 seconds, so messages from that same second are requested again.
    val lastFetchTimestamp = repository.chatRoomsDao.getLastFetchTimestampSus(chatRoom.id)
    // Server expects seconds, the stored timestamp is in milliseconds
    val requestBuilder = builder.gte("date_sent", (lastFetchTimestamp ?: 0L) / 1000)
    // Set inside mapResultData and read in doOnSuccess. For an empty result, maxOfOrNull leaves it
    // null, so the fetch point stays unchanged.
    var newestDateSent: Long? = null

    return repository.qbRestChatWrapper
      .getDialogMessages(dialog, requestBuilder)
      .mapResultData { messages ->
        newestDateSent = messages.maxOfOrNull { message -> message.dateSent }
        messages.toList()
      }
      .doOnSuccess {
        // The fetch point moves only after a successful call, so a failed call retries from the
        // old point. It uses the newest server send time among the fetched messages.
        newestDateSent?.let { sent ->
          repository.chatRoomsDao.updateLastFetchTimestampSus(chatRoom.id, sent * 1000)
        }
      }
  }
}
