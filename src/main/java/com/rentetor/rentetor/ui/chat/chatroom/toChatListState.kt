/*
 * Maps a message resource to a chat list state; only loading without messages yields Loading.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.ChatMessage

fun Resource<List<ChatMessage>>.toChatListState(): ChatRoomContract.ViewState.ChatListState =
    when (this) {
        is Resource.Loading -> {
            // While loading, already available messages stay visible
            if (data.isNullOrEmpty()) {
                ChatRoomContract.ViewState.ChatListState.Loading
            } else {
                // isNullOrEmpty returned false above, so data is non-null here.
                ChatRoomContract.ViewState.ChatListState.Loaded(data!!)
            }
        }
        is Resource.Success -> ChatRoomContract.ViewState.ChatListState.Loaded(data)
        is Resource.Failure -> ChatRoomContract.ViewState.ChatListState.Loaded(data ?: emptyList())
    }
