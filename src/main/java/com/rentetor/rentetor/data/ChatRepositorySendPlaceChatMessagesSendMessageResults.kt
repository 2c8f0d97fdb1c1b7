/*
 * Runs sendPlaceChatMessagesAsync with the caller's CoroutineScope and the room ids, text and
 * place given at construction, returning the list of Deferred ResultKt values it creates.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.domain.model.Place
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

internal class ChatRepositorySendPlaceChatMessagesSendMessageResults(
    private val repository: ChatRepository,
    private val chatRoomIds: List<String>,
    private val message: String,
    private val place: Place
) : suspend CoroutineScope.() -> List<Deferred<ResultKt<Unit>>> {
    override suspend fun invoke(scope: CoroutineScope): List<Deferred<ResultKt<Unit>>> =
        repository.sendPlaceChatMessagesAsync(scope, chatRoomIds, message, place)
}
