/*
 * Turns each emitted set of users into a list, one list per upstream set, in the set's iteration
 * order.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import com.rentetor.rentetor.domain.model.User

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserListFlow(
    private val upstream: Flow<Set<User>>,
) : Flow<List<User>> {
    override suspend fun collect(collector: FlowCollector<List<User>>) {
        upstream.collect { users ->
            collector.emit(users.toList())
        }
    }
}
