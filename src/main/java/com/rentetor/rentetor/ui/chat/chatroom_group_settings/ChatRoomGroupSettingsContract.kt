/*
 * Defines the contract between the group chat settings screen and its view model. The view calls
 * ViewActions for user input, observes ViewState's LiveData for what to render, and receives
 * one-off ViewInstructions through the navigation stream. ViewModel merges ViewState and
 * ViewActions, so one object serves as both input and output. Several actions come in
 * Clicked/Confirmed pairs, which line up with the consent-dialog instructions for removing a user,
 * leaving the chat room and deleting it.
 */
package com.rentetor.rentetor.ui.chat.chatroom_group_settings

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.ChatRoom
import com.rentetor.rentetor.domain.model.UriWrapper
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserWithRelation

interface ChatRoomGroupSettingsContract {

    /**
     * These are commands for the view, not state. Objects carry no data, while data classes carry
     * the user or chat room the view needs to open a screen or dialog.
     */
    sealed class ViewInstructions {
        object NavigateBack : ViewInstructions()
        data class NavigateToUserDetails(val userWithRelation: UserWithRelation) : ViewInstructions()
        object ShowChangeGroupPictureOptions : ViewInstructions()
        data class NavigateToAddUsersToChatRoom(val chatRoom: ChatRoom) : ViewInstructions()
        data class ShowRemoveUserFromChatRoomConsentDialog(val user: User) : ViewInstructions()
        object ShowLeavingChatRoomConsentDialog : ViewInstructions()
        object ShowDeleteChatRoomConsentDialog : ViewInstructions()
        data class ShowUserOptionsBottomSheet(val user: User) : ViewInstructions()
        object NavigateToMeProfile : ViewInstructions()
        object NavigateToChatRooms : ViewInstructions()
        object HideKeyboard : ViewInstructions()
    }

    interface ViewActions {
        fun backClicked()
        fun doneClicked()
        fun userClicked(user: User)
        fun userOptionsClicked(user: User)
        fun removeUserFromGroupClicked(user: User)
        fun removeUserFromGroupConfirmed(user: User)
        fun leaveChatRoomClicked()
        fun leaveChatRoomConfirmed()
        fun deleteChatRoomClicked()
        fun deleteChatRoomConfirmed()
        fun muteUnmuteNotifications()
        fun groupNameChanged(name: String)
        fun changeGroupPhotoClicked()
        fun picturePicked(picture: UriWrapper)
        fun picturePickerFailed(ex: Exception)
        fun addUsersClicked()
    }

    /**
     * These are the values the view renders. name, admin, picture, chatUsers and
     * usersBeingRemovedLoading are nullable, so observers must handle null.
     */
    interface ViewState {
        val isNotificationsMuted: LiveData<Boolean>
        val name: LiveData<String?>
        val admin: LiveData<User?>
        val picture: LiveData<UriWrapper?>
        val isEditChatRoomLoading: LiveData<Boolean>
        val isDoneButtonVisible: LiveData<Boolean>
        val chatUsers: LiveData<List<User>?>
        val usersBeingRemovedLoading: LiveData<List<Long>?>
        val isLeavingChatRoom: LiveData<Boolean>
        val isDeletingChatRoom: LiveData<Boolean>

        /**
         * Unlike the state above, errors and ViewInstructions come wrapped in Event, the channel
         * used for one-off messages rather than lasting state.
         */
        val error: LiveData<Event<Resource.Error>>
        val navigation: LiveData<Event<ViewInstructions>>
    }

    interface ViewModel : ViewState, ViewActions
}
