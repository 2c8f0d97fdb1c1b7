/*
 * Defines the contract between the chat room settings screen and its view model. ViewState lists
 * the LiveData streams the screen observes, ViewActions lists the user inputs it forwards, and
 * ViewModel combines the two. Errors and navigation are wrapped in Event, while user, deletion
 * progress and mute state are plain values.
 */
package com.rentetor.rentetor.ui.chat.chatroom_settings

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.ChatRoom
import com.rentetor.rentetor.domain.model.User

interface ChatroomSettingsContract {
    interface ViewModel : ViewState, ViewActions

    interface ViewState {
        val error: LiveData<Event<Resource.Error>>

        val navigation: LiveData<Event<ViewInstructions>>

        val chatUser: LiveData<User>

        val isDeletingChatRoom: LiveData<Boolean>

        val isNotificationsMuted: LiveData<Boolean>
    }

    interface ViewActions {
        fun backClicked()

        fun deleteChatRoomClicked()

        fun deleteChatRoomConfirmed()

        fun muteUnmuteNotifications()
    }

    /**
     * The class is sealed, so a when over these instructions can cover every case without an else
     * branch. ShowDeleteChatRoomConsentDialog carries the ChatRoom that the dialog concerns.
     */
    sealed class ViewInstructions {

        object NavigateBack : ViewInstructions()

        data class ShowDeleteChatRoomConsentDialog(val chatRoom: ChatRoom) : ViewInstructions()

        object NavigateToChatRooms : ViewInstructions()
    }
}
