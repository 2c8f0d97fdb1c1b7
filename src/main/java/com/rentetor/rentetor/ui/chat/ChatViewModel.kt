/*
 * Drives the chat room list screen. The search query feeds a repository lookup for chat rooms.
 * That result is combined with search activity and with the users who have no private room, to
 * pick one list state. Deleting a room takes two steps: a consent-dialog navigation, then a
 * confirmation that pushes the room id into a delete flow, which feeds the deleting flag and
 * errors. Navigation and errors are wrapped in Event. Chat sync runs once from init, with its
 * failures filtered by an error limiter.
 */
package com.rentetor.rentetor.ui.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.rentetor.rentetor.core.ErrorLimiter
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.toResource
import com.rentetor.rentetor.data.ChatRepository
import com.rentetor.rentetor.data.ChatUsersOnlineStatusManager
import com.rentetor.rentetor.domain.model.ChatRoom
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.extensions.conditionalDebounce
import com.rentetor.rentetor.extensions.launch
import com.rentetor.rentetor.extensions.onEachResourceFailure
import com.rentetor.rentetor.extensions.onEachResultFailure
import com.rentetor.rentetor.extensions.shareHere
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

class ChatViewModel(
    private val chatRepository: ChatRepository,
    private val chatUsersOnlineStatusManager: ChatUsersOnlineStatusManager
) : ViewModel(), ChatContract.ViewModel {

    private val errorLimiter = ErrorLimiter.sharedDefault()
    private val _error = MutableSharedFlow<Resource.Error>()
    /**
     * _error has no replay, so an error emitted while no LiveData observer is collecting is
     * dropped.
     */
    override val error = _error.mapLatest { Event(it) }.asLiveData()

    private val _navigation = MutableSharedFlow<ChatContract.ViewInstructions>()
    override val navigation = _navigation.mapLatest { Event(it) }.asLiveData()

    private val _searchQuery = MutableStateFlow("")
    override val searchQuery = _searchQuery.asLiveData()

    /**
     * conditionalDebounce gets 300 ms and a predicate that holds only for non-blank queries. Empty
     * or whitespace-only queries fail that predicate.
     */
    private val getChatRoomsAction = _searchQuery
        .conditionalDebounce(300L) { value -> value.isNotBlank() }

    /**
     * transformLatest cancels the load for an older query when a newer one arrives, so only the
     * latest query's rooms reach chatRoomsState and isSearchBarVisible.
     */
    private val getChatRoomsResult = getChatRoomsAction
        .transformLatest { emitAll(chatRepository.loadChatRooms(it)) }
        .shareHere(this)

    private val _usersToCreateChatRoom = chatRepository.getLocalUsersWithoutPrivateChatRoom()

    override val usersToCreateChatRoom = _usersToCreateChatRoom.asLiveData()

    /**
     * combine waits until every source has emitted, so onStart supplies false for search activity
     * before the first debounced value arrives.
     */
    override val chatRoomsState = combine(
        getChatRoomsResult,
        _searchQuery
            .mapLatest { it.isNotEmpty() }
            .conditionalDebounce(500L) { value -> !value }
            .onStart { emit(false) },
        _usersToCreateChatRoom
    ) { result, isSearchActive, usersToChat ->
        when {
            // Branch order matters. Any non-empty data wins, even while loading, so existing rooms
            // stay listed during a refresh. Example: query "ann" returns an empty success, so the
            // state is SearchNoResults. With no query and an empty result, it is Empty if
            // usersToChat has entries, otherwise EmptyAndNoFriends.
            result.data.isNullOrEmpty().not() -> ChatContract.ViewState.ChatRoomsListState.Loaded(result.data!!)
            result is Resource.Loading -> ChatContract.ViewState.ChatRoomsListState.Loading(result.data)
            result.data.isNullOrEmpty() && isSearchActive -> ChatContract.ViewState.ChatRoomsListState.SearchNoResults
            result.data.isNullOrEmpty() && !isSearchActive && usersToChat.isNotEmpty() -> ChatContract.ViewState.ChatRoomsListState.Empty
            result.data.isNullOrEmpty() && !isSearchActive && usersToChat.isEmpty() -> ChatContract.ViewState.ChatRoomsListState.EmptyAndNoFriends
            else -> throw UnsupportedOperationException()
        }
    }
        .distinctUntilChanged()
        .asLiveData()

    /**
     * True when rooms exist or a query is typed, so a search that finds nothing still shows the
     * bar.
     */
    override val isSearchBarVisible = getChatRoomsResult
        .combine(_searchQuery.mapLatest { it.isNotEmpty() }) { result, isSearchActive ->
            result.data.isNullOrEmpty().not() || isSearchActive
        }.asLiveData()

    private val deleteChatRoomAction = MutableSharedFlow<String>()

    /**
     * A newer confirmation cancels the previous block, including a delete call that is still
     * suspended.
     */
    private val deleteChatRoomResult = deleteChatRoomAction
        .transformLatest {
            // Loading is emitted before the suspending delete, so isDeletingChatRoom turns true
            // first. The repository result then turns it false.
            emit(Resource.Loading(null))
            emit(chatRepository.deleteChatRoom(it, false).toResource())
        }
        .shareHere(this)

    override val isDeletingChatRoom = deleteChatRoomResult
        .mapLatest { it is Resource.Loading }
        .asLiveData()

    override val onlineUsers = chatUsersOnlineStatusManager.onlineUsers.asLiveData()

    init {
        // Delete failures go straight to _error. Sync failures, by contrast, pass through the
        // limiter.
        deleteChatRoomResult
            .onEachResourceFailure { _error.emit(it.error) }
            .launchIn(viewModelScope)

        (chatRepository::syncChat).asFlow()
            .onEachResultFailure {
                // The limiter decides by error type whether this failure is shown. A rejected one
                // is never emitted.
                if (errorLimiter.shouldEmit(it.error.type)) {
                    _error.emit(it.error)
                }
            }
            .launchIn(viewModelScope)
    }

    override fun createChatRoomClicked() {
        launch { _navigation.emit(ChatContract.ViewInstructions.NavigateToCreateChatRoom) }
    }

    override fun muteChatRoomChosen(chatRoom: ChatRoom) {
        launch { chatRepository.muteChatRoom(chatRoom.id) }
    }

    override fun unmuteChatRoomChosen(chatRoom: ChatRoom) {
        launch { chatRepository.unmuteChatRoom(chatRoom.id) }
    }

    override fun deleteChatRoomChosen(chatRoom: ChatRoom) {
        launch { _navigation.emit(ChatContract.ViewInstructions.ShowDeleteChatRoomConsentDialog(chatRoom)) }
    }

    override fun chatRoomClicked(chatRoom: ChatRoom) {
        launch { _navigation.emit(ChatContract.ViewInstructions.ShowChatRoom(chatRoom)) }
    }

    override fun chatRoomLongPressed(chatRoom: ChatRoom) {
        launch { _navigation.emit(ChatContract.ViewInstructions.ShowChatRoomOptions(chatRoom)) }
    }

    /**
     * _searchQuery is a StateFlow, so emitting a query equal to the current one produces no new
     * value and no new lookup.
     */
    override fun searchQueryChanged(query: String) {
        launch { _searchQuery.emit(query) }
    }

    override fun deleteChatRoomConfirmed(chatRoom: ChatRoom) {
        launch { deleteChatRoomAction.emit(chatRoom.id) }
    }

    override fun inviteFriendsClicked() {
        launch { _navigation.emit(ChatContract.ViewInstructions.NavigateToInviteFriends) }
    }

    override fun userClicked(user: User) {
        launch { _navigation.emit(ChatContract.ViewInstructions.NavigateToPrepareChatRoom(user)) }
    }

    class Factory(
        private val chatRepository: ChatRepository,
        private val chatUsersOnlineStatusManager: ChatUsersOnlineStatusManager,
    ) :
        ViewModelProvider.Factory {
        /**
         * modelClass is ignored; this factory returns a ChatViewModel whatever type is requested.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ChatViewModel(chatRepository, chatUsersOnlineStatusManager) as T
        }
    }
}
