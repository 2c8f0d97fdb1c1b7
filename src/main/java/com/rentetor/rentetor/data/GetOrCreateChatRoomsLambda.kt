/*
 * Gets or creates a chat room for every user at once, each as its own async job in the caller's
 * scope, and merges the results. A single failure turns the whole result into an unknown-error
 * failure and drops any rooms that succeeded.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.domain.model.ChatRoom
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.network.ApiErrorType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class GetOrCreateChatRoomsLambda(private val repository: ChatRepository, private val users: List<User>) {

    suspend operator fun invoke(scope: CoroutineScope) = users
            .map { scope.async { repository.getOrCreateChatRoom(it) } }
            .awaitAll()
            .let { results ->

                if (results.any { it is ResultKt.Failure }) {
                    return@let ResultKt.Failure(Resource.Error(ApiErrorType.UNKNOWN_ERROR))
                }

                // Every cast succeeds because no failure is left, and rooms follow the order of
                // the users. An empty user list gives an empty success.
                return@let ResultKt.Success(results.map { it as ResultKt.Success<ChatRoom> }.map { it.value }.toList())
            }
}
