package com.rentetor.rentetor.data

import com.quickblox.chat.model.QBChatDialog
import com.quickblox.core.request.QBRequestGetBuilder
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.FlowQuickBloxBoundResource
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.data.mapper.ChatMessageDomainEntityMapper
import com.rentetor.rentetor.data.mapper.ChatRoomDomainEntityMapper
import com.rentetor.rentetor.database.model.ChatRoomQuery
import com.rentetor.rentetor.domain.model.ChatRoom
import kotlinx.coroutines.flow.Flow

/**
 * Get user's chat rooms from remote and store them to local database.
 * Get user's chat rooms from local database.
 * */
class ChatRoomsBoundResource(private val repository: ChatRepository,
  private val searchQuery: String?,
  private val showEmptyPrivateRooms: Boolean,
  private val fetchStrategy: FetchStrategy,
  defaultStrategy: FetchStrategy
) :
  FlowQuickBloxBoundResource<List<QBChatDialog>, List<ChatRoomQuery>, List<ChatRoom>>(
    defaultStrategy) {

  override suspend fun saveCallResult(result: List<QBChatDialog>): ResultKt<Unit> {
    return when (val saveResult = repository.getAndSaveChatRooms(result)) {
      is ResultKt.Success -> {
        // Local rooms missing from the remote result are deleted only after saving succeeds. On
        // failure, local rooms stay untouched.
        repository.chatRoomsDao.deleteAllBut(result.map {
          it.dialogId
        })
        saveResult
      }
      is ResultKt.Failure -> saveResult
    }
  }

  /**
   * A null search query is sent as an empty string.
   */
  override fun loadFromDb(): Flow<List<ChatRoomQuery>> {
    // Whenever a chatRoom's data modifies on local database, we are getting informed with this open flow.
    return repository.chatRoomsDao.getAll(
      repository.preferenceStorage.rentetorUserId, searchQuery ?: "", showEmptyPrivateRooms)
  }

  override suspend fun mapToDomain(entity: List<ChatRoomQuery>): List<ChatRoom> {
    // The read and delivered status maps are empty here, so the room list maps messages without
    // per-user status.
    val chatRoomDomainEntityMapper = ChatRoomDomainEntityMapper(
      ChatMessageDomainEntityMapper(
        emptyMap(),
        emptyMap()))
    return entity.map {
      chatRoomDomainEntityMapper.mapToDomain(it)
    }
  }

  override suspend fun createCall(): ResultKt<List<QBChatDialog>> {
    // Order chat rooms by descending last message date
    val requestBuilder = QBRequestGetBuilder().sortDesc("last_message_date_sent")
    val result = repository.qbRestChatWrapper.getChatDialogs(null, requestBuilder)
    return result.mapResultData { it.toList<QBChatDialog>() }
  }
}
