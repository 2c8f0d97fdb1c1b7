/*
 * Backs a chat room settings screen by loading the room by id and exposing its other participant,
 * its mute state and its deletion progress. Room data starts with the room passed in and then
 * follows repository results. Failures from loading and deleting are merged in init and sent to
 * the error stream. Deletion takes two steps: a click asks for consent through navigation, and
 * confirmation starts the delete. Success then navigates to the chat room list.
 */
package com.rentetor.rentetor.ui.chat.chatroom_settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.ChatRepository
import com.rentetor.rentetor.domain.model.ChatRoom
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.extensions.launch
import com.rentetor.rentetor.extensions.onEachResourceFailure
import com.rentetor.rentetor.extensions.onEachResourceSuccess
import com.rentetor.rentetor.extensions.shareHere
import com.rentetor.rentetor.network.ApiErrorType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

class ChatRoomSettingsViewModel(
    private val initialChatRoom: ChatRoom,
    private val chatRepository: ChatRepository
) : ViewModel(), ChatroomSettingsContract.ViewModel {

    /**
     * Both event flows are wrapped in Event for LiveData, so each error or instruction is meant to
     * be consumed once.
     */
    private val _error = MutableSharedFlow<Resource.Error>()
    override val error: LiveData<Event<Resource.Error>> =
        _error.mapLatest { Event(it) }.asLiveData()

    private val _navigation = MutableSharedFlow<ChatroomSettingsContract.ViewInstructions>()
    override val navigation: LiveData<Event<ChatroomSettingsContract.ViewInstructions>> =
        _navigation.mapLatest { Event(it) }.asLiveData()

    private val chatRoomResult = chatRepository.loadChatRoomById(initialChatRoom.id)
        .shareHere(viewModel = this)
    /**
     * Results without data are skipped, and onStart emits the initial room first, so the screen
     * has data before the repository answers.
     */
    private val chatRoomData = chatRoomResult.mapNotNull { it.data }
        .onStart { emit(initialChatRoom) }
        .shareHere(viewModel = this)

    // The participant of the chat room other than our own user
    override val chatUser: LiveData<User> = chatRoomData.mapNotNull {
        it.participants.firstOrNull { user -> !user.isOurOwnUser }
    }.asLiveData()

    override val isNotificationsMuted: LiveData<Boolean> =
        chatRoomData.mapLatest { it.isMuted }.asLiveData()

    private val deleteChatRoomAction = MutableSharedFlow<String>()
    private val deleteChatRoomResult = deleteChatRoomAction
        .transformLatest {
            emit(Resource.Loading<Unit>(null))
            emit(chatRepository.deleteChatRoom(it, false).toResource())
        }.onEachResourceSuccess {
            _navigation.emit(ChatroomSettingsContract.ViewInstructions.NavigateToChatRooms)
        }.shareHere(viewModel = this)
    /**
     * This is true only while the latest delete result is Loading, so it turns false on both
     * success and failure.
     */
    override val isDeletingChatRoom: LiveData<Boolean> = deleteChatRoomResult.mapLatest {
        it is Resource.Loading
    }.asLiveData()

    init {
        merge(chatRoomResult, deleteChatRoomResult)
            .onEachResourceFailure {
                // A missing-resource error from either flow is not shown. All other failures reach
                // the error stream.
                if (it.error.type != ApiErrorType.NO_RESOURCE_FOR_GIVEN_ID)
                    _error.emit(it.error)
            }.launchIn(viewModelScope)
    }

    override fun backClicked() {
        launch {
            _navigation.emit(ChatroomSettingsContract.ViewInstructions.NavigateBack)
        }
    }

    override fun deleteChatRoomClicked() {
        launch {
            // This takes the latest cached room rather than the initial one, so the dialog gets
            // current data.
            val chatRoom = chatRoomData.replayCache.first()
            _navigation.emit(
                ChatroomSettingsContract.ViewInstructions.ShowDeleteChatRoomConsentDialog(
                    chatRoom
                )
            )
        }
    }

    override fun deleteChatRoomConfirmed() {
        launch {
            deleteChatRoomAction.emit(initialChatRoom.id)
        }
    }

    override fun muteUnmuteNotifications() {
        launch {
            val chatRoom = chatRoomData.replayCache.first()
            // The current flag picks the opposite call: a muted room gets unmuted, and an unmuted
            // room gets muted.
            if (chatRoom.isMuted) {
                chatRepository.unmuteChatRoom(chatRoom.id)
            } else {
                chatRepository.muteChatRoom(chatRoom.id)
            }
        }
    }

    class Factory(
        private val chatRoom: ChatRoom,
        private val chatRepository: ChatRepository
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // This always builds this view model from the stored room and repository, whatever
            // modelClass asks for.
            return ChatRoomSettingsViewModel(chatRoom, chatRepository) as T
        }
    }
}
