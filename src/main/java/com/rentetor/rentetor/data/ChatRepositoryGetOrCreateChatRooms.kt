/*
 * Runs GetOrCreateChatRoomsLambda in the caller's CoroutineScope, building a new one for the
 * repository and users on every call, and returns its ResultKt list of rooms.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.domain.model.ChatRoom
import com.rentetor.rentetor.domain.model.User
import kotlinx.coroutines.CoroutineScope

internal class ChatRepositoryGetOrCreateChatRooms(
    private val repository: ChatRepository,
    private val users: List<User>
) : suspend CoroutineScope.() -> ResultKt<List<ChatRoom>> {
    override suspend fun invoke(scope: CoroutineScope): ResultKt<List<ChatRoom>> =
        GetOrCreateChatRoomsLambda(repository, users)(scope)
}
