/*
 * Defines the contract between a chat room preparation screen and its view model. The view
 * observes read-only LiveData for errors, navigation instructions and the chat user, and calls
 * back through ViewActions. ViewModel joins both halves.
 */
package com.rentetor.rentetor.ui.chat.prepare_chatroom

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.ChatRoom
import com.rentetor.rentetor.domain.model.User

interface PrepareChatroomContract {
    sealed class ViewInstructions {
        object NavigateBack : ViewInstructions()
        data class NavigateToChatRoom(val chatRoom: ChatRoom) : ViewInstructions()
    }

    interface ViewModel: ViewState, ViewActions

    interface ViewState {
        val error: LiveData<Event<Resource.Error>>
        val navigation: LiveData<Event<ViewInstructions>>
        val chatUser: LiveData<User>
    }

    interface ViewActions {
        fun errorDismissed()
    }
}
