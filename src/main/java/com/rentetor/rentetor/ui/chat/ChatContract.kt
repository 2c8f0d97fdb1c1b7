/*
 * Declares the chat list screen's contract. The view model exposes observable state and receives
 * user actions, and ViewModel joins both so one object serves both sides. Actions lead to new
 * state values or to one-off ViewInstructions, which are delivered through the navigation stream.
 */
package com.rentetor.rentetor.ui.chat

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.ChatRoom
import com.rentetor.rentetor.domain.model.User

interface ChatContract {
  interface ViewModel : ViewState, ViewActions
  interface ViewState {

    val chatRoomsState: LiveData<ChatRoomsListState>

    val isSearchBarVisible: LiveData<Boolean>

    val searchQuery: LiveData<String>

    val onlineUsers: LiveData<List<User>>

    val usersToCreateChatRoom: LiveData<List<User>>

    val isDeletingChatRoom: LiveData<Boolean>

    /**
     * Errors and navigation are wrapped in Event, which keeps them apart from the lasting state
     * values above.
     */
    val error: LiveData<Event<Resource.Error>>

    val navigation: LiveData<Event<ViewInstructions>>

    /**
     * The screen shows exactly one of these cases at a time.
     */
    sealed class ChatRoomsListState {

      object Empty : ChatRoomsListState()

      object EmptyAndNoFriends : ChatRoomsListState()

      object SearchNoResults : ChatRoomsListState()

      // The list is nullable, so loading can be shown either with rooms already on screen or with
      // none.
      data class Loading(
        val chatRooms: List<ChatRoom>?
      ) : ChatRoomsListState()

      data class Loaded(
        val chatRooms: List<ChatRoom>
      ) : ChatRoomsListState()
    }
  }

  interface ViewActions {

    fun createChatRoomClicked()

    fun searchQueryChanged(query: String)

    fun chatRoomClicked(chatRoom: ChatRoom)

    fun chatRoomLongPressed(chatRoom: ChatRoom)

    /**
     * This is the first step of deletion. It is matched by ShowDeleteChatRoomConsentDialog, and
     * deleteChatRoomConfirmed below carries the same room for the second step.
     */
    fun deleteChatRoomChosen(chatRoom: ChatRoom)

    fun deleteChatRoomConfirmed(chatRoom: ChatRoom)

    fun muteChatRoomChosen(chatRoom: ChatRoom)

    fun unmuteChatRoomChosen(chatRoom: ChatRoom)

    fun inviteFriendsClicked()

    fun userClicked(user: User)
  }

  /**
   * Objects mark targets that need no data, while the data classes carry the room or user their
   * target needs.
   */
  sealed class ViewInstructions {

    object NavigateToCreateChatRoom : ViewInstructions()

    object NavigateToInviteFriends : ViewInstructions()

    data class ShowChatRoomOptions(
      val chatRoom: ChatRoom
    ) : ViewInstructions()

    data class ShowDeleteChatRoomConsentDialog(
      val chatRoom: ChatRoom
    ) : ViewInstructions()

    data class ShowChatRoom(
      val chatRoom: ChatRoom
    ) : ViewInstructions()

    data class NavigateToPrepareChatRoom(
      val user: User
    ) : ViewInstructions()
  }
}
