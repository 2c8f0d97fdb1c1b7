/*
 * Reorders each chat room's participants so the group admin leads, then emits the list.
 */
package com.rentetor.rentetor.ui.chat.chatroom_group_settings

import com.rentetor.rentetor.domain.model.ChatRoom
import com.rentetor.rentetor.domain.model.User
import kotlinx.coroutines.flow.FlowCollector

class SortedParticipantsCollector(
    private val downstream: FlowCollector<List<User>>,
    private val owner: ParticipantsFlow,
) : FlowCollector<ChatRoom> {

    override suspend fun emit(value: ChatRoom) {
        // The group admin sorts first (false < true).
        val sortedParticipants = value.participants.sortedWith(
            compareBy { it.id != value.groupAdmin?.id }
        )
        downstream.emit(sortedParticipants)
    }
}
