package com.rentetor.rentetor.ui.chat.chatroom

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.ChatMessage

import kotlinx.coroutines.flow.FlowCollector

// Forwards the paged messages of the initial chat room each time the trigger emits.
class PagedMessagesTransform(
    private val viewModel: ChatRoomViewModel,
) : suspend (FlowCollector<Resource<List<ChatMessage>>>, Unit) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<List<ChatMessage>>>, value: Unit) {
        // The Unit trigger value is ignored. This suspends until the paged flow completes and
        // forwards each Resource unchanged.
        viewModel.chatRepository.getPagedMessages(viewModel.initialChatRoom, false).collect(collector)
    }
}
