/*
 * Builds a cold flow that removes one user from a room; each emission pairs that user id with a
 * state.
 */
package com.rentetor.rentetor.ui.chat.chatroom_group_settings

import com.rentetor.rentetor.core.toResource
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.ChatRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun removeUserFlow(
    chatRepository: ChatRepository,
    chatRoomId: String,
    userId: Long,
): Flow<Pair<Long, Resource<Unit>>> = flow {
    // Loading is emitted before the repository call, so collectors see progress first.
    emit(userId to Resource.Loading(null))
    val response = chatRepository.removeUserFromChatRoom(chatRoomId, userId)
    emit(userId to response.toResource())
}
