/*
 * Runs one chat room screen. It turns repository and manager flows into LiveData for the view, and
 * turns view callbacks into emissions on private shared flows. Room data starts with the passed-in
 * room and is then replaced by loaded values. Sending, deleting, loading messages and adding
 * pictures each go through an action flow whose result flow is shared in the view model's scope.
 * The send, load and delete results are merged in init so their failures reach one error stream.
 * chatRoomManager is started in init and stopped in onCleared, so its typing state lasts exactly
 * as long as the view model.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.ChatRepository
import com.rentetor.rentetor.data.ChatRoomManager
import com.rentetor.rentetor.data.ChatUsersOnlineStatusManager
import com.rentetor.rentetor.data.ResourceProvider
import com.rentetor.rentetor.data.UserRelationRepository
import com.rentetor.rentetor.domain.model.ChatMessage
import com.rentetor.rentetor.domain.model.ChatMessageAttachment
import com.rentetor.rentetor.domain.model.ChatMessageType
import com.rentetor.rentetor.domain.model.ChatRoom
import com.rentetor.rentetor.domain.model.ChatRoomType
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.SendChatMessageAttachments
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserRelation
import com.rentetor.rentetor.extensions.conditionalDebounce
import com.rentetor.rentetor.extensions.launch
import com.rentetor.rentetor.extensions.onEachResourceFailure
import com.rentetor.rentetor.extensions.onEachResourceSuccess
import com.rentetor.rentetor.extensions.shareHere
import com.rentetor.rentetor.extensions.toResourceCompletable
import com.rentetor.rentetor.extensions.with
import com.rentetor.rentetor.network.ApiErrorType
import com.rentetor.rentetor.utils.ImageCropHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

/**
 * initialChatRoom seeds the chatRoom flow and is also the fixed source of the id, type and
 * participants used for sending, relation checks and navigation, so later changes to the loaded
 * room do not affect those paths.
 */
class ChatRoomViewModel(
    internal val initialChatRoom: ChatRoom,
    private val resourceProvider: ResourceProvider,
    internal val chatRepository: ChatRepository,
    private val userRelationRepository: UserRelationRepository,
    internal val imageCropHelper: ImageCropHelper,
    private val chatRoomManager: ChatRoomManager,
    private val chatUsersOnlineStatusManager: ChatUsersOnlineStatusManager
) : ViewModel(), ChatRoomContract.ViewModel {

    companion object {
        const val maxPictures = 15
    }

    /**
     * With no replay and no buffer, an emit here is lost when nothing is collecting, so errors
     * raised while the LiveData has no active observer are not shown later; the same holds for
     * _navigation.
     */
    private val _error = MutableSharedFlow<Resource.Error>()
    override val error = _error.mapLatest { Event(it) }.asLiveData()

    private val _navigation = MutableSharedFlow<ChatRoomContract.ViewInstructions>()
    override val navigation = _navigation.mapLatest { Event(it) }.asLiveData()

    /**
     * Loaded resources without data are dropped, and the initial room is emitted first, so every
     * consumer gets a room at once even before or without a successful load.
     */
    private val chatRoom = chatRepository.loadChatRoomById(initialChatRoom.id, FetchStrategy.ALWAYS)
        .mapNotNull { it.data }
        .onStart { emit(initialChatRoom) }
        .shareHere(this)

    /**
     * Avatar URLs of every participant except our own user, skipping those without one; a group
     * with three others, two of them with avatars, gives a list of two URLs.
     */
    override val roomPicture = chatRoom.mapLatest { room ->
        room.participants.filterNot { it.isOurOwnUser }.mapNotNull { it.avatarUrl }
    }.asLiveData()

    /**
     * Rooms without a name emit nothing, so the title keeps its previous value instead of being
     * cleared.
     */
    override val roomTitle = chatRoom.mapLatest { room ->
        room.name?.let { ChatRoomContract.ViewState.RoomTitle(it) }
    }.filterNotNull().asLiveData()

    /**
     * Example: participants [own user, B, C] with online ids [B, D] gives [B]; our own user is
     * never counted even if online.
     */
    private val onlineParticipants: SharedFlow<List<User>> = combine(
        chatRoom.mapLatest { room -> room.participants }.distinctUntilChanged(),
        chatUsersOnlineStatusManager.onlineUsers.mapLatest { users -> users.map { it.id } }
    ) { participants, onlineUserIds ->
        participants.filter { !it.isOurOwnUser && it.id in onlineUserIds }
    }.shareHere(this)

    /**
     * Private rooms show "@" plus the other participant's username, or just "@" when no other
     * participant or username exists; group rooms show the number of other participants online.
     */
    override val roomDescription: LiveData<String?> = combine(chatRoom, onlineParticipants) { room, list ->
        when (room.type) {
            ChatRoomType.PRIVATE -> {
                room.participants.firstOrNull { user -> !user.isOurOwnUser }?.username.orEmpty()
                    .let { "@$it" }
            }
            ChatRoomType.GROUP -> resourceProvider.getString(
                R.string.chatroom_online_members_count,
                list.size
            )
        }
    }.asLiveData()

    /**
     * True only for private rooms whose other participant is online; group rooms always give
     * false.
     */
    override val isUserOnline: LiveData<Boolean?> = onlineParticipants.mapLatest { list ->
        list.isNotEmpty() && initialChatRoom.type == ChatRoomType.PRIVATE
    }.asLiveData()

    internal val _selectedPictures = MutableStateFlow<List<Uri>>(emptyList())
    override val selectedPictures = _selectedPictures.asLiveData()

    private val cachedPhotoFileAction = MutableSharedFlow<List<Uri>>()
    /**
     * The cached URIs go in front of the current selection. On failure the selection stays
     * unchanged, and the failure never reaches _error.
     */
    private val cachedPhotoFileResult = SelectedPicturesFlow(cachedPhotoFileAction, this).shareHere(this)

    private val _selectedPlaces = MutableStateFlow<List<Place>>(emptyList())
    override val selectedPlaces = _selectedPlaces.asLiveData()

    private val _messageInput = MutableStateFlow("")
    override val messageInput = _messageInput.asLiveData()

    /**
     * Chosen once from the initial room type. For private rooms, first throws if the room has no
     * participant other than our own user; only a Friend relation enables input.
     */
    private val isMessageInputEnabledDueToUserRelation = when (initialChatRoom.type) {
        ChatRoomType.PRIVATE -> {
            val user = initialChatRoom.participants.first { participant ->
                !participant.isOurOwnUser
            }
            userRelationRepository.getUserRelationFlow(user.id)
                .mapLatest { userRelation -> userRelation is UserRelation.Friend }
                .shareHere(this)
        }
        ChatRoomType.GROUP -> flowOf(true)
    }

    /**
     * Input is disabled while any picture is selected, even if the relation allows writing.
     */
    override val isMessageInputEnabled = combine(
        _selectedPictures,
        isMessageInputEnabledDueToUserRelation
    ) { selectedPictures, isEnabledDueToUserRelation ->
        selectedPictures.isEmpty() && isEnabledDueToUserRelation
    }.asLiveData()

    /**
     * Shows the other user's username only when the relation blocks input; this branch is reached
     * only in private rooms, because group rooms always emit true.
     */
    override val isPrivateAndUserIsNotOurFriendLabelShowing =
        isMessageInputEnabledDueToUserRelation.mapLatest { isMessageInputEnabled ->
            if (!isMessageInputEnabled) {
                initialChatRoom.participants.first { !it.isOurOwnUser }.username

            } else {
                null
            }
        }.asLiveData()

    private val sendChatMessageAction = MutableSharedFlow<Unit>()
    /**
     * transformLatest cancels a send still in progress when send is clicked again. Pictures win
     * over places: with pictures [u1] and places [p] the message goes out as PICTURE with only the
     * pictures attached.
     */
    private val sendChatMessageResult = sendChatMessageAction.transformLatest {
        val sendChatMessageAttachments = when {
            _selectedPictures.value.isNotEmpty() -> SendChatMessageAttachments.Pictures(
                _selectedPictures.value
            )
            _selectedPlaces.value.isNotEmpty() -> SendChatMessageAttachments.Places(
                _selectedPlaces.value
            )
            else -> null
        }

        val type = when (sendChatMessageAttachments) {
            is SendChatMessageAttachments.Places -> ChatMessageType.PLACE
            is SendChatMessageAttachments.Pictures -> ChatMessageType.PICTURE
            else -> ChatMessageType.TEXT
        }

        // Loading is emitted first so isSendingMessage turns true until the repository result
        // arrives.
        emit(Resource.Loading(null))
        emit(
            chatRepository.sendChatMessage(
                initialChatRoom.id,
                _messageInput.value.trim(),
                type,
                sendChatMessageAttachments,
            ).toResource()
        )
    }.onEachResourceSuccess {
        // Clearing the selections after success makes isSendButtonEnabled false, which in turn
        // calls stoppedTyping.
        _messageInput.value = ""
        _selectedPictures.value = emptyList()
        _selectedPlaces.value = emptyList()
    }.shareHere(this)

    override val isSendingMessage = sendChatMessageResult.mapLatest { it is Resource.Loading }
        .asLiveData()

    /**
     * Because combine emits on every change of any input, each keystroke that keeps the button
     * enabled calls startedTyping again; these calls happen only while the LiveData is observed.
     */
    override val isSendButtonEnabled = combine(
        _messageInput,
        _selectedPlaces,
        _selectedPictures
    ) { message, selectedPlaces, selectedPictures ->
        message.isNotBlank() || selectedPlaces.isNotEmpty() || selectedPictures.isNotEmpty()
    }.onEach {
        if (it) {
            chatRoomManager.startedTyping()
        } else {
            chatRoomManager.stoppedTyping()
        }
    }.asLiveData()

    private val _isPlacePickerVisible = MutableStateFlow(false)
    override val isPlacePickerVisible = _isPlacePickerVisible.asLiveData()

    /**
     * A change in typing users is shown only after it has stayed unchanged for one second.
     */
    override val typingUsers = chatRoomManager.getTypingUsers()
        .map { it.toList() }
        .distinctUntilChanged()
        .debounce(1000)
        .asLiveData()

    /**
     * Replay of one keeps the Unit sent from init, so the first load runs even if the result flow
     * is collected later. Each refresh restarts getPagedMessages and drops the previous paging
     * flow.
     */
    private val getMessagesAction = MutableSharedFlow<Unit>(replay = 1)
    private val getMessagesResult = getMessagesAction.flatMapLatest {
        chatRepository.getPagedMessages(initialChatRoom, false)
    }.shareHere(this)

    /**
     * A 500 ms timeout is applied to states that isLoadingChatListState accepts, and onStart puts
     * the list into a loading state before the first result.
     */
    private val _chatMessagesState = getMessagesResult.mapLatest { resource ->
        resource.toChatListState()
    }
        .conditionalDebounce(
            timeout = 500,
            shouldDebounce = ::isLoadingChatListState
        )
        .onStart {
            emitLoading()
        }
        .shareHere(this)

    override val chatMessagesState = _chatMessagesState.asLiveData()

    /**
     * Starts true; user scrolling sets it false, and scrolling to the beginning or going to start
     * sets it true again.
     */
    private val _isStuckToBottom = MutableStateFlow(true)
    override val isStuckToBottom = _isStuckToBottom.asLiveData()

    // Marks messages as read once the list is loaded and stays scrolled to the bottom
    private val markMessagesAsRead = combine(
        _isStuckToBottom,
        LoadedChatListFlow(_chatMessagesState)
    ) { isStuckToBottom, _ ->
        isStuckToBottom
    }.filter { it }
        .debounce(1_000)
        .onEach {
            // False values are filtered out before the debounce, so scrolling away within the
            // second does not cancel a pending mark; each new loaded list or return to the bottom
            // restarts the one-second wait.
            chatRepository.markMessagesAsRead(initialChatRoom.id)
        }

    override val unreadMessagesCount = chatRepository.getChatRoomUnreadMessagesCount(initialChatRoom.id).asLiveData()

    /**
     * Attaching is allowed only when nothing is selected, so the attach view offers one kind of
     * attachment at a time.
     */
    override val isAttachEnabled = combine(
        _selectedPictures,
        _selectedPlaces
    ) { selectedPictures, selectedPlaces ->
        selectedPictures.isEmpty() && selectedPlaces.isEmpty()
    }
        .asLiveData()

    private val _isMessagesPicturesVisible = MutableStateFlow(false)
    override val isMessagesPicturesVisible = _isMessagesPicturesVisible.asLiveData()

    private val deleteChatMessageAction = MutableSharedFlow<ChatMessage>()
    /**
     * A delete issued while another is still pending cancels the earlier block, and
     * isDeletingChatMessage follows only the latest one.
     */
    private val deleteChatMessageResult = deleteChatMessageAction.transformLatest {
        emit(Resource.Loading(null))
        emit(chatRepository.deleteChatMessage(it).toResource())
    }.shareHere(this)

    override val isDeletingChatMessage = deleteChatMessageResult.mapLatest { it is Resource.Loading }
        .asLiveData()

    init {
        // Started before any flow is collected, and stopped in onCleared.
        chatRoomManager.start(initialChatRoom)
        // Failures from sending, loading and deleting all reach _error through this one collector,
        // which runs for the whole life of the view model.
        merge(
            sendChatMessageResult,
            getMessagesResult.toResourceCompletable(),
            deleteChatMessageResult
        )
            .onEachResourceFailure {
                _error.emit(it.error)
            }.launchIn(viewModelScope)

        markMessagesAsRead
            .launchIn(viewModelScope)

        launch {
            // Triggers the first message load; refreshMessages repeats the same emission.
            getMessagesAction.emit(Unit)
        }

        // Keeps picture selections applied even when no view observes anything.
        cachedPhotoFileResult.launchIn(viewModelScope)
    }

    override fun messageInputChanged(message: String) {
        _messageInput.value = message
    }

    /**
     * Only a trigger: the text and attachments are read when the transform runs, not when the
     * click happens.
     */
    override fun sendMessageClicked() {
        launch {
            sendChatMessageAction.emit(Unit)
        }
    }

    override fun attachClicked() {
        launch {
            _navigation.emit(ChatRoomContract.ViewInstructions.ShowAttachView)
        }
    }

    override fun attachViewCameraClicked() {
        launch {
            _navigation.emit(ChatRoomContract.ViewInstructions.ShowAttachFromCameraView)
        }
    }

    override fun attachViewGalleryClicked() {
        launch {
            _navigation.emit(ChatRoomContract.ViewInstructions.ShowAttachFromGalleryView)
        }
    }

    override fun attachViewPlaceClicked() {
        _isPlacePickerVisible.value = true
    }

    override fun goToStartClicked() {
        _isStuckToBottom.value = true
    }

    /**
     * Back first closes the place picker, then the pictures list, and only then leaves the screen.
     */
    override fun backClicked() {
        launch {
            if (_isPlacePickerVisible.value) {
                _isPlacePickerVisible.value = false
            } else if (_isMessagesPicturesVisible.value) {
                _isMessagesPicturesVisible.value = false
            } else {
                _navigation.emit(ChatRoomContract.ViewInstructions.NavigateBack)
            }
        }
    }

    /**
     * Group rooms have no single user to show. For private rooms, first throws if no other
     * participant exists, and the relation is fetched before navigating so the details carry it.
     */
    override fun userAvatarClicked() {
        launch {
            if (initialChatRoom.type == ChatRoomType.GROUP) {
                return@launch
            }
            val user = initialChatRoom.participants.first { participant ->
                !participant.isOurOwnUser
            }

            val userRelation = userRelationRepository.getUserRelationSus(user.id)

            _navigation.emit(
                ChatRoomContract.ViewInstructions.ShowUserDetails(
                    user.with(userRelation)
                )
            )
        }
    }

    override fun listScrolledToBeginning() {
        _isStuckToBottom.value = true
    }

    override fun listScrolledByUser() {
        // Stops read marking until the list is stuck to the bottom again.
        _isStuckToBottom.value = false
    }

    override fun refreshMessages() {
        launch {
            getMessagesAction.emit(Unit)
        }
    }

    /**
     * A new place replaces any earlier one, so at most one place is ever selected.
     */
    override fun placeSelected(place: Place) {
        _selectedPlaces.value = listOf(place)
        _isPlacePickerVisible.value = false
    }

    override fun navigateToMap() {
        launch {
            _navigation.emit(ChatRoomContract.ViewInstructions.NavigateToMap)
        }
    }

    override fun navigateToChatRoomSettings() {
        launch {
            // Uses the first value in the replay cache and throws if the cache is empty.
            _navigation.emit(ChatRoomContract.ViewInstructions.NavigateToChatRoomSettings(chatRoom.replayCache.first()))
        }
    }

    override fun closePlaceClicked() {
        _selectedPlaces.value = emptyList()
    }

    /**
     * Only the first attachment is used; a place message without attachments leads nowhere.
     */
    override fun placeClicked(chatMessage: ChatMessage.Place) {
        launch {
            chatMessage.attachments.firstOrNull()?.let {
                _navigation.emit(
                    ChatRoomContract.ViewInstructions.ShowPlaceDetails(
                        it.place
                    )
                )
            }
        }
    }

    override fun textLongPressed(chatMessage: ChatMessage) {
        launch {
            _navigation.emit(ChatRoomContract.ViewInstructions.ShowChatMessageOptions(chatMessage))
        }
    }

    /**
     * The URIs go through cachedPhotoFileAction rather than straight into the selection.
     */
    override fun picturesSelected(pictureUris: List<Uri>) {
        launch {
            cachedPhotoFileAction.emit(pictureUris)
        }
    }

    override fun wrongPictureSelectedType() {
        launch { _error.emit(Resource.Error(type = ApiErrorType.WRONG_SELECTED_PICTURE_TYPE)) }
    }

    override fun galleryPermissionDenied() {

    }

    /**
     * Removes the first matching URI only; an unknown URI leaves the list unchanged.
     */
    override fun removePicture(pictureUri: Uri) {
        _selectedPictures.value = _selectedPictures.value.minus(pictureUri)
    }

    /**
     * The flag is set true only for several pictures, so back closes that list first; a message
     * with no attachments makes first throw.
     */
    override fun pictureMessageClicked(chatMessage: ChatMessage.Picture) {
        launch {
            _isMessagesPicturesVisible.value = chatMessage.attachments.size > 1

            if (chatMessage.attachments.size > 1) {
                _navigation.emit(ChatRoomContract.ViewInstructions.ShowChatMessagePicturesList(chatMessage))
            } else {
                _navigation.emit(ChatRoomContract.ViewInstructions.NavigateToPictureDetails(chatMessage.attachments.first()))
            }
        }
    }

    override fun pictureClicked(chatMessageAttachment: ChatMessageAttachment.PictureAttachment) {
        launch {
            _navigation.emit(
                ChatRoomContract.ViewInstructions.NavigateToPictureDetails(
                    chatMessageAttachment
                )
            )
        }
    }

    /**
     * Called while the room is shown; clearActiveChatRoom resets the id to null when it is not.
     */
    override fun setAsActiveChatRoom() {
        chatRepository.updateActiveChatRoomId(initialChatRoom.id)
    }

    override fun clearActiveChatRoom() {
        chatRepository.updateActiveChatRoomId(null)
    }

    override fun deleteMessage(chatMessage: ChatMessage) {
        launch {
            deleteChatMessageAction.emit(chatMessage)
        }
    }

    /**
     * Pairs with the start call in init.
     */
    override fun onCleared() {
        super.onCleared()

        chatRoomManager.stop()
    }

    /**
     * Carries the same dependencies as the view model and passes them through in order.
     */
    class Factory(
        private val initialChatRoom: ChatRoom,
        private val resourceProvider: ResourceProvider,
        private val chatRepository: ChatRepository,
        private val userRelationRepository: UserRelationRepository,
        private val imageCropHelper: ImageCropHelper,
        private val chatRoomManager: ChatRoomManager,
        private val chatUsersOnlineStatusManager: ChatUsersOnlineStatusManager,
    ) :
        ViewModelProvider.Factory {
        /**
         * The cast is unchecked: the same view model is returned whatever class is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return ChatRoomViewModel(
                initialChatRoom,
                resourceProvider,
                chatRepository,
                userRelationRepository,
                imageCropHelper,
                chatRoomManager,
                chatUsersOnlineStatusManager
            ) as T
        }
    }
}
