package com.rentetor.rentetor.ui.chat.create_group_chatroom

import androidx.lifecycle.LiveData

import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.ChatRoom
import com.rentetor.rentetor.domain.model.UriWrapper
import com.rentetor.rentetor.domain.model.User

/**
 * Defines the state and actions of the group chat creation screen, so the view can observe
 * LiveData fields and report user input through separate interfaces.
 */
interface CreateGroupChatRoomContract {
    /**
     * One ViewModel type exposes both halves, so the view needs a single reference for observing
     * and calling.
     */
    interface ViewModel : ViewState, ViewActions
    interface ViewState {
        val isCreatingChatRoom: LiveData<Boolean>
        val name: LiveData<String>
        val users: LiveData<List<User>>
        val picture: LiveData<UriWrapper?>
        /**
         * Navigation and errors come wrapped in Event, unlike the plain state fields.
         */
        val navigation: LiveData<Event<ViewInstructions>>
        val error: LiveData<Event<Resource.Error>>
    }

    interface ViewActions {
        fun createClicked()
        fun backClicked()
        fun groupNameChanged(name: String)
        fun changeGroupPhotoClicked()
        fun picturePicked(picture: UriWrapper)
        fun picturePickerFailed(ex: Exception)
    }

    /**
     * These are the places the screen can be sent to or asked to show, and they are delivered
     * through navigation.
     */
    sealed class ViewInstructions {
        data class NavigateToChatRoom(val chatRoom: ChatRoom) : ViewInstructions()
        object NavigateBack : ViewInstructions()
        object ShowChangeGroupPictureOptions : ViewInstructions()
    }
}
