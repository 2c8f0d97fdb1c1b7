/*
 * Defines the new-chat screen's contract with its view model. ViewModel joins the state the screen
 * observes with the actions it calls. Every piece of state is exposed as LiveData. Navigation and
 * errors come as Event-wrapped values. Navigation targets are the ViewInstructions below.
 */
package com.rentetor.rentetor.ui.chat.create_chatroom

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.ChatRoom
import com.rentetor.rentetor.domain.model.User

interface NewChatConversationContract {

    interface ViewModel : ViewState, ViewActions

    interface ViewState {

        val mode: LiveData<Mode>

        val chatRoomsState: LiveData<UserListState>

        val isLoadingAllFriends: LiveData<Boolean>

        val isLoadingAddingFriends: LiveData<Boolean>

        val searchQuery: LiveData<String>

        /**
         * Each navigation is emitted as an Event holding one of the ViewInstructions cases.
         */
        val navigation: LiveData<Event<ViewInstructions>>

        val error: LiveData<Event<Resource.Error>>

        /**
         * Holds user ids, not User objects. The controller checks rows against these ids to mark
         * them selected and disabled.
         */
        val alreadyPresentUsers: LiveData<List<Long>>

        val selectedUsers: LiveData<List<User>>

        val areSelectedUsersVisible: LiveData<Boolean>

        val isNextEnabled: LiveData<Boolean>

        /**
         * In the controller, SINGLE adds the create-group row, and GROUP makes user rows
         * selectable.
         */
        enum class Mode {
            SINGLE, GROUP
        }

        sealed class UserListState {
            /**
             * The user list is nullable, so a loading state may arrive with or without users to
             * show.
             */
            data class Loading(val users: List<User>?) : UserListState()
            data class Loaded(val users: List<User>) : UserListState()
            object EmptyNoResults : UserListState()
            object Empty : UserListState()
            object Error : UserListState()
        }
    }

    interface ViewActions {

        fun backClicked()

        fun searchQueryChanged(query: String)

        fun emptyStateActionClicked()

        fun clearSearchClicked()

        fun userClicked(user: User)

        fun createNewGroupClicked()

        fun nextClicked()

        fun removeUserClicked(user: User)
    }

    sealed class ViewInstructions {
        object NavigateBack : ViewInstructions()
        object NavigateToShareProfile : ViewInstructions()

        /**
         * A single chat target carries one User, while a group target carries the whole selected
         * list.
         */
        data class NavigateToPrepareChatRoom(val user: User) : ViewInstructions()
        data class NavigateToChatRoom(val chatRoom: ChatRoom) : ViewInstructions()
        data class NavigateToCreateGroupChatRoom(val users: List<User>) : ViewInstructions()
    }
}
