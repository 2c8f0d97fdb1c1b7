/*
 * Picks the chat room a screen should open and reports it as a navigation event, or reports an
 * error. With a chatRoomId it loads that room directly. Without one it feeds the user and id into
 * chatUserAction; the resolved user then drives getOrCreateChatRoom in init. Errors and navigation
 * travel through private shared flows, each value wrapped in Event and exposed as LiveData.
 * Dismissing an error navigates back.
 */
package com.rentetor.rentetor.ui.chat.prepare_chatroom

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt.Failure
import com.rentetor.rentetor.core.ResultKt.Success
import com.rentetor.rentetor.data.ChatRepository
import com.rentetor.rentetor.data.UsersRepository
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.extensions.filterResultSuccess
import com.rentetor.rentetor.extensions.firstResult
import com.rentetor.rentetor.extensions.launch
import com.rentetor.rentetor.extensions.onEachResultFailure
import com.rentetor.rentetor.extensions.onEachResultSuccess
import com.rentetor.rentetor.extensions.shareHere
import com.rentetor.rentetor.ui.chat.prepare_chatroom.PrepareChatroomContract.ViewInstructions
import com.rentetor.rentetor.ui.chat.prepare_chatroom.PrepareChatroomContract.ViewInstructions.NavigateToChatRoom

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class PrepareChatRoomViewModel(
    private val userToChat: User?,
    private val userIdToChat: Long,
    private val chatRoomId: String?,
    private val usersRepository: UsersRepository,
    private val chatRepository: ChatRepository,
) : ViewModel(), PrepareChatroomContract.ViewModel {

    /**
     * Only this class can emit errors; the view sees each one mapped to an Event through LiveData.
     */
    private val _error = MutableSharedFlow<Resource.Error>()
    override val error = _error.mapLatest { Event(it) }.asLiveData()

    private val _navigation = MutableSharedFlow<ViewInstructions>()
    override val navigation = _navigation.mapLatest { Event(it) }.asLiveData()

    /**
     * A replay of 1 keeps the last pair, so a collector that subscribes after init's emit still
     * receives it.
     */
    private val chatUserAction = MutableSharedFlow<Pair<User?, Long>>(1)

    // Uses the given user if present, otherwise loads it by id.
    private val chatUserResult =
        chatUserAction.transformLatest { (user, userId) ->
            emit(user?.let {
                // Wrapping in Success gives both branches the same result type, so one pipeline
                // handles the given user and the loaded one.
                Success(it)
            } ?: usersRepository.getUserFlow(userId, FetchStrategy.IF_LOCAL_IS_NULL).firstResult())
        }.shareHere(this)
    /**
     * Only successful loads reach chatUser; failures are turned into error events in init.
     */
    private val chatUserData = chatUserResult.filterResultSuccess().mapLatest { it.value }
    override val chatUser = chatUserData.asLiveData()

    init {
        viewModelScope.launch {
            // With chatRoomId null the user path runs. With an id, chatUserAction never emits, so
            // getOrCreateChatRoom is never called and chatUser stays empty.
            if (chatRoomId == null)
                chatUserAction.emit(userToChat to userIdToChat)
            else {
                chatRepository.loadChatRoomById(chatRoomId).firstResult().let {
                    if (it is Success) {
                        _navigation.emit(NavigateToChatRoom(it.value))
                    } else if(it is Failure) {
                        _error.emit(it.error)
                    }
                }
            }
        }

        // Each successfully resolved user leads to exactly one outcome: a navigation to the
        // fetched or created room, or an error event.
        chatUserResult.onEachResultSuccess {
            chatRepository.getOrCreateChatRoom(it.value).let { chatRoomResult ->
                if (chatRoomResult is Success)
                    _navigation.emit(NavigateToChatRoom(chatRoomResult.value))
                else if (chatRoomResult is Failure) {
                    _error.emit(chatRoomResult.error)
                }
            }
        }.onEachResultFailure {
            _error.emit(it.error)
        }.launchIn(viewModelScope)
    }

    override fun errorDismissed() {
        // An error is not retried; dismissing it leaves the screen.
        launch { _navigation.emit(ViewInstructions.NavigateBack) }
    }

    class Factory(
        private val user: User?,
        private val userId: Long,
        private val chatRoomId: String?,
        private val usersRepository: UsersRepository,
        private val chatRepository: ChatRepository,
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is not inspected; each call builds a new PrepareChatRoomViewModel from the
         * stored arguments and casts it to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PrepareChatRoomViewModel(
                user,
                userId,
                chatRoomId,
                usersRepository,
                chatRepository,
            ) as T
        }
    }
}
