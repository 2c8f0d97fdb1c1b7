/*
 * Drives a screen where the user picks friends either to start a conversation or to add them to
 * the given chat room. A null chatRoom starts in single mode, where a tap leads straight to
 * preparing a one-to-one chat, and createNewGroupClicked switches to group mode, where taps toggle
 * selections. A non-null chatRoom starts in group mode and adds the selection to that room. Search
 * text drives a query-based friends load into the list state, while a separate full friends load
 * turns selected ids into User objects, and failures and navigation go out as Event-wrapped values
 * through shared flows.
 */
package com.rentetor.rentetor.ui.chat.create_chatroom

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.data.ChatRepository
import com.rentetor.rentetor.data.FriendsRepository
import com.rentetor.rentetor.domain.model.ChatRoom
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.conditionalDebounce
import com.rentetor.rentetor.extensions.firstResult
import com.rentetor.rentetor.extensions.launch
import com.rentetor.rentetor.extensions.onEachResourceFailure
import com.rentetor.rentetor.extensions.onEachResourceSuccess
import com.rentetor.rentetor.extensions.shareHere
import com.rentetor.rentetor.extensions.value
import com.rentetor.rentetor.extensions.withLatestFrom
import com.rentetor.rentetor.network.ApiErrorType
import com.rentetor.rentetor.ui.chat.create_chatroom.NewChatConversationContract.ViewInstructions
import com.rentetor.rentetor.ui.chat.create_chatroom.NewChatConversationContract.ViewState
import com.rentetor.rentetor.utils.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest

/**
 * chatRoom is both the mode switch and the target of addUsersToChatRoom; each !! on it is reached
 * only on paths that begin in nextClicked with a non-null chatRoom.
 */
class NewChatConversationViewModel(
    private val chatRoom: ChatRoom?,
    val friendsRepository: FriendsRepository,
    private val chatRepository: ChatRepository
) : ViewModel(), NewChatConversationContract.ViewModel {

    private val refreshFriendsError = MutableSharedFlow<Resource.Error>()
    private val _error = MutableSharedFlow<Resource.Error>()
    /**
     * Each error is wrapped in an Event before it reaches LiveData, and only the first value of
     * refreshFriendsError is ever passed on.
     */
    override val error = merge(refreshFriendsError.take(1), _error)
            .mapLatest { Event(it) }
            .asLiveData()

    private val _navigation = MutableSharedFlow<ViewInstructions>()
    override val navigation = _navigation.mapLatest { Event(it) }.asLiveData()

    private val _mode: MutableStateFlow<ViewState.Mode> = if (chatRoom == null) {
        MutableStateFlow(ViewState.Mode.SINGLE)
    } else {
        MutableStateFlow(ViewState.Mode.GROUP)
    }
    override val mode = _mode.asLiveData()
    private val _searchQuery = MutableStateFlow("")
    override val searchQuery = _searchQuery.asLiveData()

    /**
     * Every query change restarts the search load, because transformLatest cancels the load for
     * the previous query. The predicate limits the 300 ms debounce to non-blank queries.
     */
    private val friendsListResult = _searchQuery
        .conditionalDebounce(300L) { it.isNotBlank() }
        .transformLatest { query ->
            emitAll(friendsRepository.loadFriendsFlow(query, FetchStrategy.NEVER))
        }
        .shareHere(this)

    /**
     * The full friends list does not depend on the search and is used only to look up selected
     * users. Resources without data are dropped, so the combine below waits for a real list.
     */
    private val allFriendsData = friendsRepository.loadFriendsFlow(null, FetchStrategy.IF_LOCAL_IS_NULL)
        .mapNotNull { it.data }
        .shareHere(this)

    private val _selectedUsersIds = MutableStateFlow(listOf<Long>())

    private val _selectedUsers = combine(
        _selectedUsersIds,
        allFriendsData
    ) { selectedUserIds, friends ->
        val users = friends
            .filter { selectedUserIds.contains(it.user.id) }
            .map { it.user }
            .sortedBy { selectedUserIds.indexOf(it.id) }
        users
    }
        .flowOn(Dispatchers.Default)
        .shareHere(this)
    override val selectedUsers = _selectedUsers.asLiveData()
    override val areSelectedUsersVisible = combine(
        _mode,
        _selectedUsers
    ) { mode, users -> mode == ViewState.Mode.GROUP && users.isNotEmpty() }.asLiveData()
    /**
     * A new group needs at least two selected users, while adding to an existing room needs one.
     */
    override val isNextEnabled = _selectedUsers.mapLatest {
        if (chatRoom == null) {
            it.size > 1
        } else {
            it.isNotEmpty()
        }
    }.asLiveData()

    /**
     * These are the ids of the room's current participants, or empty for a new chat. They count
     * against the member cap in userClicked.
     */
    private val _alreadyPresentUsers = MutableStateFlow(chatRoom?.participants?.map { it.id } ?: listOf())
    override val alreadyPresentUsers = _alreadyPresentUsers.asLiveData()

    /**
     * Only search results drive this state, and the latest query picks the empty state. For
     * example, a successful empty result for "ann" gives EmptyNoResults, while for "" it gives
     * Empty.
     */
    override val chatRoomsState = friendsListResult
        .withLatestFrom(_searchQuery) { resource, searchQuery ->
            when {
                resource is Resource.Success && resource.data.isNotEmpty() -> {
                    ViewState.UserListState.Loaded(resource.data.map { it.user })
                }

                resource is Resource.Success && resource.data.isEmpty() && searchQuery.isNotEmpty() -> {
                    ViewState.UserListState.EmptyNoResults
                }

                resource is Resource.Success && resource.data.isEmpty() && searchQuery.isEmpty() -> {
                    ViewState.UserListState.Empty
                }

                // Loading keeps any data already available so the list can show it during the
                // load; it is null when there is none.
                resource is Resource.Loading -> {
                    ViewState.UserListState.Loading(resource.data?.map { it.user })
                }

                resource is Resource.Failure -> {
                    ViewState.UserListState.Error
                }

                else -> throw UnsupportedOperationException()
            }
        }.asLiveData()

    private val _isLoadingAllFriends = MutableStateFlow(false)
    override val isLoadingAllFriends = _isLoadingAllFriends.asLiveData()

    private val addUsersToChatRoomAction = MutableSharedFlow<List<User>>()
    /**
     * This emits Loading and then the repository outcome, and a new action cancels one still in
     * flight.
     */
    private val addUsersToChatRoomResult = addUsersToChatRoomAction.transformLatest { users ->
        emit(Resource.Loading(null))
        emit(chatRepository.addUsersToChatRoom(chatRoom!!, users).toResource())
    }.shareHere(this)

    override val isLoadingAddingFriends = addUsersToChatRoomResult
        .map { it is Resource.Loading }
        .asLiveData()

    init {
        // Failures of both the search load and the add request go to the same error stream the UI
        // observes.
        merge(
            friendsListResult,
            addUsersToChatRoomResult
        )
            .onEachResourceFailure {
                _error.emit(it.error)
            }
            .launchIn(viewModelScope)

        // A successful add navigates into the room that received the users.
        addUsersToChatRoomResult.onEachResourceSuccess {
            _navigation.emit(ViewInstructions.NavigateToChatRoom(chatRoom!!))
        }.launchIn(viewModelScope)

        // Load ALL friends
        viewModelScope.launch {
            // The flag covers only the first outcome of the full friends load. A failure is
            // reported once, and the flag is cleared whether the load failed or not.
            _isLoadingAllFriends.value = true
            val result = friendsRepository.loadFriendsFlow(null, FetchStrategy.IF_LOCAL_IS_NULL).firstResult()
            if (result is ResultKt.Failure) {
                _error.emit(result.error)
            }
            _isLoadingAllFriends.value = false
        }
    }

    override fun backClicked() {
        launch {
            when {
                // Back from group mode of a new chat returns to single mode instead of leaving,
                // and the selected ids are kept. With an existing room, or in single mode, back
                // navigates away.
                _mode.value == ViewState.Mode.GROUP && chatRoom == null -> {
                    _mode.value = ViewState.Mode.SINGLE
                }
                else -> {
                    _navigation.emit(ViewInstructions.NavigateBack)
                }
            }
        }
    }

    override fun searchQueryChanged(query: String) {
        _searchQuery.value = query
    }

    override fun clearSearchClicked() {
        _searchQuery.value = ""
    }

    override fun userClicked(user: User) {
        launch {
            when (_mode.value) {
                ViewState.Mode.SINGLE -> _navigation.emit(ViewInstructions.NavigateToPrepareChatRoom(user))
                ViewState.Mode.GROUP -> {
                    // Existing participants count toward the cap together with the selected ids.
                    // A tap on an already selected user deselects them, even at the cap.
                    if (_selectedUsersIds.value.contains(user.id)) {
                        _selectedUsersIds.value = _selectedUsersIds.value - user.id
                    } else if (_alreadyPresentUsers.value.size + _selectedUsersIds.value.size >= Constants.CHATROOM_GROUP_MAX_MEMBERS) {
                        // The cap error goes through the same stream as repository failures, so it
                        // reaches the UI through error.
                        _error.emit(Resource.Error(ApiErrorType.CHATROOM_GROUP_MEMBERS_EXCEEDED))
                    } else {
                        _selectedUsersIds.value = _selectedUsersIds.value + user.id
                    }
                }
            }
        }
    }

    override fun emptyStateActionClicked() {
        launch {
            _navigation.emit(ViewInstructions.NavigateToShareProfile)
        }
    }

    override fun createNewGroupClicked() {
        _mode.value = ViewState.Mode.GROUP
    }

    override fun nextClicked() {
        launch {
            // For a new chat this mirrors isNextEnabled: fewer than two selections does nothing.
            // With an existing room the selection is sent to addUsersToChatRoomAction; for a new
            // chat it is carried into group creation.
            if (_selectedUsers.value.size < 2 && chatRoom == null) {
                return@launch
            } else if (chatRoom != null) {
                addUsersToChatRoomAction.emit(selectedUsers.value!!)
            } else {
                _navigation.emit(ViewInstructions.NavigateToCreateGroupChatRoom(_selectedUsers.value))
            }
        }
    }

    override fun removeUserClicked(user: User) {
        // Removing an id that is not selected leaves the list unchanged.
        _selectedUsersIds.value = _selectedUsersIds.value - user.id
    }

    class Factory(
        private val chatRoom: ChatRoom?,
        private val friendsRepository: FriendsRepository,
        private val chatRepository: ChatRepository
    ) : ViewModelProvider.Factory {
        /**
         * This builds this view model for any requested class. Because the cast is unchecked, only
         * a request for NewChatConversationViewModel gets a matching type.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = NewChatConversationViewModel(chatRoom, friendsRepository, chatRepository) as T
    }
}
