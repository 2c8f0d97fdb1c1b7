/*
 * Turns a flow of chat rooms into a flow of participant lists with the group admin placed first.
 * Each call to collect starts a new collection of the source and wraps the downstream collector in
 * a SortedParticipantsCollector, which does the sorting for every emitted room.
 */
package com.rentetor.rentetor.ui.chat.chatroom_group_settings

import com.rentetor.rentetor.domain.model.ChatRoom
import com.rentetor.rentetor.domain.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ParticipantsFlow(
    private val source: Flow<ChatRoom>,
) : Flow<List<User>> {

    override suspend fun collect(collector: FlowCollector<List<User>>) {
        source.collect(
            SortedParticipantsCollector(
                downstream = collector,
                owner = this,
            )
        )
    }
}
