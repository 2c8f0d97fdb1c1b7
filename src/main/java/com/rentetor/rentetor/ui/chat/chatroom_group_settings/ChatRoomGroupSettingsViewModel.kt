/*
 * Backs a group chat settings screen by loading the chat room from ChatRepository and turning user
 * actions into repository calls, exposing the results as LiveData. Each action is emitted into a
 * private MutableSharedFlow, and a pipeline turns it into a Loading Resource followed by a result
 * Resource, shared with shareHere so the init collectors and the LiveData observers read the same
 * run. Name and picture edits are held apart from the server's values, so the Done button shows
 * only when they differ and no edit is loading. Failures from loading, deleting, leaving and
 * editing all feed the single error stream set up in init.
 */
package com.rentetor.rentetor.ui.chat.chatroom_group_settings

import android.graphics.Bitmap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.bumptech.glide.RequestManager
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.data.ChatRepository
import com.rentetor.rentetor.data.UserRelationRepository
import com.rentetor.rentetor.domain.model.ChatRoom
import com.rentetor.rentetor.domain.model.UriWrapper
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.extensions.launch
import com.rentetor.rentetor.extensions.onEachResourceFailure
import com.rentetor.rentetor.extensions.onEachResourceSuccess
import com.rentetor.rentetor.extensions.shareHere
import com.rentetor.rentetor.extensions.transformWithLatestFrom
import com.rentetor.rentetor.extensions.uriToBitmap
import com.rentetor.rentetor.extensions.value
import com.rentetor.rentetor.extensions.with
import com.rentetor.rentetor.network.ApiErrorType

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.transformLatest

@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class ChatRoomGroupSettingsViewModel constructor(
  private val initialChatRoom: ChatRoom,
  private val chatRepository: ChatRepository,
  private val userRelationRepository: UserRelationRepository,
  private val glideRequestManager: RequestManager
) : ViewModel(), ChatRoomGroupSettingsContract.ViewModel {

  /**
   * Receives failures from the init collector and from picturePickerFailed.
   */
  private val _error = MutableSharedFlow<Resource.Error>()
  override val error = _error.mapLatest(::errorEventOf).asLiveData()

  private val _navigation =
    MutableSharedFlow<ChatRoomGroupSettingsContract.ViewInstructions>()
  override val navigation = _navigation.mapLatest(::navigationEventOf).asLiveData()

  /**
   * Feeds both chatRoomData and the error merge in init, so a failed load surfaces as an error
   * while its data, if any, still updates the screen.
   */
  private val chatRoomResult = chatRepository.loadChatRoomById(initialChatRoom.id).shareHere(this)
  /**
   * The onStart emission makes the room passed in available before the repository answers, so
   * admin, name, picture and replayCache readers have a value from the start.
   */
  private val chatRoomData = chatRoomResult
    .mapNotNull { it.data }
    .onStart { emit(initialChatRoom) }
    .shareHere(this)

  /**
   * Local picks and server changes are merged, so whichever emitted last wins. Because
   * currentPicture is deduplicated, a server re-emission of the same picture A does not overwrite
   * a pending local pick X.
   */
  private val pictureInput = MutableStateFlow(initialChatRoom.picture?.let(::UriWrapper))
  private val currentPicture = chatRoomData
    .mapLatest { it.picture?.let(::UriWrapper) }
    .distinctUntilChanged()
    .shareHere(this)

  private val _picture = merge(pictureInput, currentPicture).shareHere(this)
  override val picture = _picture.asLiveData()

  /**
   * Works like the picture pair: typed text survives server emissions that keep the same name, and
   * is replaced only when the server's name changes.
   */
  private val nameInput = MutableStateFlow(initialChatRoom.name ?: "")
  private val currentName = chatRoomData
    .mapLatest { it.name ?: "" }
    .distinctUntilChanged()
    .shareHere(this)

  private val _name = merge(nameInput, currentName).shareHere(this)
  override val name: LiveData<String?> = _name.asLiveData()

  override val admin: LiveData<User?> = chatRoomData
    .mapLatest(::adminOf)
    .asLiveData()

  override val chatUsers: LiveData<List<User>?> = ParticipantsFlow(chatRoomData)
    .asLiveData()

  override val isNotificationsMuted = chatRoomData
    .mapLatest { it.isMuted }
    .asLiveData()

  /**
   * transformLatest cancels a relation lookup still running when another user is clicked, so only
   * the last click navigates, via the collector in init.
   */
  private val getUserWithRelationAndNavigateEvent = MutableSharedFlow<User>()
  private val getUserWithRelationAndNavigateResult = getUserWithRelationAndNavigateEvent
    .transformLatest { user ->
      val relation = userRelationRepository.getUserRelationSus(user.id)
      emit(user.with(relation))
    }
    .shareHere(this)

  private val deleteChatRoomAction = MutableSharedFlow<String>()
  /**
   * Emits Loading, then the deletion result. A success triggers NavigateToChatRooms, and
   * deleteForAll = true is what separates this from leaving.
   */
  private val deleteChatRoomResult = deleteChatRoomAction
    .transformLatest {
      emit(Resource.Loading(data = null))
      emit(chatRepository.deleteChatRoom(chatRoomId = it, deleteForAll = true).toResource())
    }
    .onEachResourceSuccess {
      _navigation.emit(ChatRoomGroupSettingsContract.ViewInstructions.NavigateToChatRooms)
    }
    .shareHere(this)
  override val isDeletingChatRoom = deleteChatRoomResult
    .mapLatest { it is Resource.Loading }
    .asLiveData()

  private val leaveChatRoomAction = MutableSharedFlow<String>()
  /**
   * Same pipeline as deletion, but with deleteForAll = false, which is how leaving the room is
   * requested.
   */
  private val leaveChatRoomResult = leaveChatRoomAction
    .transformLatest {
      emit(Resource.Loading(data = null))
      emit(chatRepository.deleteChatRoom(chatRoomId = it, deleteForAll = false).toResource())
    }
    .onEachResourceSuccess {
      _navigation.emit(ChatRoomGroupSettingsContract.ViewInstructions.NavigateToChatRooms)
    }
    .shareHere(this)
  override val isLeavingChatRoom = leaveChatRoomResult
    .mapLatest { it is Resource.Loading }
    .asLiveData()

  private val editChatRoomAction = MutableSharedFlow<EditChatRoomRequest>()
  /**
   * Pairs each request with the latest room, so the current id and room are used. The name is
   * updated before the picture. The first failure is emitted and ends the request, so a failed
   * rename skips the picture update entirely.
   */
  private val editChatRoomResult = editChatRoomAction
    .transformWithLatestFrom(
      other = chatRoomData,
      transform = { request, currentChatRoom ->
        emit(Resource.Loading(data = null))

        // Name
        if (request.shouldUpdateName) {
          val result = chatRepository.updateGroupChatName(
            chatRoomId = currentChatRoom.id,
            rawName = request.name
          )
          if (result is ResultKt.Failure) {
            emit(result.toResource())
            return@transformWithLatestFrom
          }
        }

        // Picture
        if (request.shouldUpdatePicture) {
          // A null picture skips decoding and sends a null bitmap. A decode failure stops the
          // request before the repository is called.
          val bitmap = request.picture?.let { uri ->
            val decoded: Bitmap? = when (val result = uri.uriToBitmap(glideRequestManager)) {
              is ResultKt.Success -> {
                result.value
              }
              is ResultKt.Failure -> {
                emit(result.toResource())
                return@transformWithLatestFrom
              }
            }

            decoded
          }

          val result = chatRepository.updateGroupChatPicture(
            chatRoom = currentChatRoom,
            picture = bitmap
          )
          if (result is ResultKt.Failure) {
            emit(result.toResource())
            return@transformWithLatestFrom
          }
        }

        emit(ResultKt.Success(Unit).toResource())
      }
    )
    .onEachResourceSuccess {
      _navigation.emit(ChatRoomGroupSettingsContract.ViewInstructions.HideKeyboard)
    }
    .shareHere(this)
  /**
   * Starting with false lets the Done-button combine produce a value before any edit has run.
   */
  private val _isEditChatRoomLoading = editChatRoomResult
    .mapLatest { it is Resource.Loading }
    .onStart { emit(false) }
  override val isEditChatRoomLoading = _isEditChatRoomLoading.asLiveData()

  /**
   * combine waits until all five flows have emitted. For example, not loading, with currentName
   * "Team" and _name "Team 2", gives true.
   */
  private val _isDoneButtonVisible = combine(
    flow = _isEditChatRoomLoading,
    flow2 = currentPicture,
    flow3 = _picture,
    flow4 = currentName,
    flow5 = _name,
    transform = { isLoading, currentPictureValue, pictureValue, currentNameValue, nameValue ->
      !isLoading && (currentPictureValue != pictureValue || currentNameValue != nameValue)
    }
  )
  override val isDoneButtonVisible = _isDoneButtonVisible.asLiveData()

  private val removeUserAction = MutableSharedFlow<Long>()
  /**
   * flatMapMerge runs removals of different users concurrently, and each result is tagged with its
   * user id so the loading states can be told apart.
   */
  private val removeUserResult = removeUserAction
    .flatMapMerge { userId ->
      flow {
        emit(userId to Resource.Loading(data = null))
        emit(userId to chatRepository.removeUserFromChatRoom(initialChatRoom.id, userId).toResource())
      }
    }
    .shareHere(this)
  // Keeps the latest loading state per user id and exposes the ids still being removed
  private val _usersBeingRemovedLoading = removeUserResult
    .scan(initial = emptyMap<Long, Boolean>(), operation = { acc, (userId, resource) ->
      acc + (userId to (resource is Resource.Loading))
    })
    .mapLatest { loading -> loading.filterValues { it }.keys.toList() }
  /**
   * For example, the emissions (5, Loading), (7, Loading), (5, Success) build {5=false, 7=true},
   * which exposes [7].
   */
  override val usersBeingRemovedLoading: LiveData<List<Long>?> = _usersBeingRemovedLoading.asLiveData()

  init {
    // Only these four pipelines report failures here. Removal, relation lookup and mute results
    // are not collected for errors.
    merge(chatRoomResult, deleteChatRoomResult, leaveChatRoomResult, editChatRoomResult)
      .onEachResourceFailure {
        // Missing-resource errors are not shown to the user
        if (it.error.type != ApiErrorType.NO_RESOURCE_FOR_GIVEN_ID) {
          _error.emit(it.error)
        }
      }
      .launchIn(viewModelScope)

    getUserWithRelationAndNavigateResult
      .onEach {
        _navigation.emit(ChatRoomGroupSettingsContract.ViewInstructions.NavigateToUserDetails(it))
      }
      .launchIn(viewModelScope)
  }

  override fun backClicked() { launch {
    _navigation.emit(ChatRoomGroupSettingsContract.ViewInstructions.NavigateBack)
  } }

  override fun doneClicked() { launch {
    // Repeats the button's own condition, so a click is ignored while the button is hidden or an
    // edit is loading.
    if (isDoneButtonVisible.value == false || isEditChatRoomLoading.value == true) {
      return@launch
    } else {
      // Each flag compares the server value with the shown value, so a field the user did not
      // change is not sent to the repository.
      val shouldUpdateName = currentName.value != _name.value
      val name = _name.value
      val shouldUpdatePicture = currentPicture.value != _picture.value
      val picture = _picture.value
      val request = EditChatRoomRequest(shouldUpdateName, name, shouldUpdatePicture, picture)

      editChatRoomAction.emit(request)
    }
  } }

  override fun deleteChatRoomClicked() { launch {
    _navigation.emit(ChatRoomGroupSettingsContract.ViewInstructions.ShowDeleteChatRoomConsentDialog)
  } }

  override fun deleteChatRoomConfirmed() { launch {
    deleteChatRoomAction.emit(initialChatRoom.id)
  } }

  override fun leaveChatRoomClicked() { launch {
    _navigation.emit(ChatRoomGroupSettingsContract.ViewInstructions.ShowLeavingChatRoomConsentDialog)
  } }

  override fun leaveChatRoomConfirmed() { launch {
    leaveChatRoomAction.emit(initialChatRoom.id)
  } }

  override fun muteUnmuteNotifications() { launch {
    // Toggles based on isMuted of the first entry in the shared room flow's replay cache.
    val chatRoom = chatRoomData.replayCache.first()

    if (chatRoom.isMuted) {
      chatRepository.unmuteChatRoom(chatRoom.id)
    } else {
      chatRepository.muteChatRoom(chatRoom.id)
    }
  } }

  override fun changeGroupPhotoClicked() { launch {
    _navigation.emit(ChatRoomGroupSettingsContract.ViewInstructions.ShowChangeGroupPictureOptions)
  } }

  override fun groupNameChanged(name: String) {
    nameInput.value = name
  }

  override fun picturePicked(picture: UriWrapper) {
    pictureInput.value = picture
  }

  override fun picturePickerFailed(ex: Exception) { launch {
    _error.emit(Resource.Error(ex))
  } }

  override fun addUsersClicked() { launch {
    _navigation.emit(
      ChatRoomGroupSettingsContract.ViewInstructions.NavigateToAddUsersToChatRoom(
        chatRoom = chatRoomData.replayCache.first()
      )
    )
  } }

  override fun userClicked(user: User) { launch {
    // Opens the profile screen directly for the user's own account, with no relation lookup.
    if (!user.isOurOwnUser) {
      getUserWithRelationAndNavigateEvent.emit(user)
    } else {
      _navigation.emit(ChatRoomGroupSettingsContract.ViewInstructions.NavigateToMeProfile)
    }
  } }

  override fun userOptionsClicked(user: User) { launch {
    _navigation.emit(
      ChatRoomGroupSettingsContract.ViewInstructions.ShowUserOptionsBottomSheet(
        user = user
      )
    )
  } }

  override fun removeUserFromGroupClicked(user: User) { launch {
    _navigation.emit(
      ChatRoomGroupSettingsContract.ViewInstructions.ShowRemoveUserFromChatRoomConsentDialog(
        user = user
      )
    )
  } }

  override fun removeUserFromGroupConfirmed(user: User) { launch {
    removeUserAction.emit(user.id)
  } }

  /**
   * Carries the change flags alongside the values, because a null name or picture can be a real
   * value rather than "unchanged".
   */
  private data class EditChatRoomRequest(
    val shouldUpdateName: Boolean,
    val name: String?,
    val shouldUpdatePicture: Boolean,
    val picture: UriWrapper?
  )


  /**
   * Builds the view model with its constructor dependencies. The cast is unchecked because
   * modelClass is ignored and this class is always returned.
   */
  class Factory(
    private val chatRoom: ChatRoom,
    private val chatRepository: ChatRepository,
    private val userRelationRepository: UserRelationRepository,
    private val glideRequestManager: RequestManager
  ) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return ChatRoomGroupSettingsViewModel(
        initialChatRoom = chatRoom,
        chatRepository = chatRepository,
        userRelationRepository = userRelationRepository,
        glideRequestManager = glideRequestManager
      ) as T
    }
  }
}
