/*
 * Runs the create-group-chat screen. Name and picture inputs live in state flows and are exposed
 * as LiveData. createClicked snapshots the users, picture and name into createChatRoomAction. The
 * pipeline on that action emits Loading, turns the picture URI into a Bitmap through Glide, then
 * asks the repository for the room. On success it pushes a navigation event. isCreatingChatRoom is
 * derived from whether the latest result is Loading.
 */
package com.rentetor.rentetor.ui.chat.create_group_chatroom

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.RequestManager
import com.snakydesign.livedataextensions.liveDataOf
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.data.ChatRepository
import com.rentetor.rentetor.domain.model.ChatRoom
import com.rentetor.rentetor.domain.model.UriWrapper
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.extensions.launch
import com.rentetor.rentetor.extensions.onEachResourceSuccess
import com.rentetor.rentetor.extensions.shareHere
import com.rentetor.rentetor.extensions.to
import com.rentetor.rentetor.extensions.uriToBitmap
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest

class CreateGroupChatRoomViewModel(
    private val initialUsers: List<User>,
    private val chatRepository: ChatRepository,
    private val glideRequestManager: RequestManager,
) : ViewModel(), CreateGroupChatRoomContract.ViewModel {

    /**
     * Has no replay, so an error emitted while the LiveData has no active observer is not
     * delivered.
     */
    private val _error = MutableSharedFlow<Resource.Error>()
    override val error: LiveData<Event<Resource.Error>> =
        _error.mapLatest { Event(it) }.asLiveData()

    /**
     * Carries one-off screen instructions (back, picture options, open room), each wrapped in a
     * fresh Event.
     */
    private val _navigation =
        MutableSharedFlow<CreateGroupChatRoomContract.ViewInstructions>()
    override val navigation: LiveData<Event<CreateGroupChatRoomContract.ViewInstructions>> =
        _navigation.mapLatest { Event(it) }.asLiveData()

    private val pictureInput = MutableStateFlow<UriWrapper?>(null)
    override val picture: LiveData<UriWrapper?> = pictureInput.asLiveData()

    private val nameInput = MutableStateFlow("")
    override val name: LiveData<String> = nameInput.asLiveData()

    override val users: LiveData<List<User>> = liveDataOf(initialUsers)

    private val createChatRoomAction = MutableSharedFlow<Triple<List<User>, UriWrapper?, String>>()
    /**
     * transformLatest cancels an attempt still in progress when a new action arrives, so only the
     * newest request reaches the repository.
     */
    private val createChatRoomResult: SharedFlow<Resource<ChatRoom>> = createChatRoomAction.transformLatest { (initialUsers, picture, name) ->
        emit(Resource.Loading(null))

        // A failed picture conversion ends the attempt with that failure
        val pic: Bitmap? = if (picture == null) null else when (val result = picture.uriToBitmap(glideRequestManager)) {
            is ResultKt.Success -> result.value
            is ResultKt.Failure -> {
                emit(result.toResource())
                return@transformLatest
            }
        }

        // Only reached after the picture step succeeded or when no picture was chosen, in which
        // case pic is null.
        emit(chatRepository.getOrCreateGroupChatRoom(initialUsers, pic, name).toResource())
    }

    .onEachResourceSuccess { success ->
        _navigation.emit(CreateGroupChatRoomContract.ViewInstructions.NavigateToChatRoom(success.data))
    }.shareHere(this)

    /**
     * True only while the newest result is Loading; a success or error result turns it false
     * again.
     */
    private val _isCreatingChatRoom: Flow<Boolean> = createChatRoomResult.mapLatest { it is Resource.Loading }
    override val isCreatingChatRoom: LiveData<Boolean> = _isCreatingChatRoom.asLiveData()

    override fun backClicked() {
        launch {
            _navigation.emit(CreateGroupChatRoomContract.ViewInstructions.NavigateBack)
        }
    }

    override fun createClicked() {
        launch {
            // Ignores repeated taps while an attempt is loading, reading the latest value seen by
            // the LiveData.
            if (isCreatingChatRoom.value == true) return@launch

            // The imported to extension chains the three values into the Triple that the action
            // flow expects.
            createChatRoomAction.emit(initialUsers to picture.value to nameInput.value)
        }
    }

    override fun changeGroupPhotoClicked() {
        launch {
            _navigation.emit(CreateGroupChatRoomContract.ViewInstructions.ShowChangeGroupPictureOptions)
        }
    }

    override fun groupNameChanged(name: String) {
        nameInput.value = name
    }

    override fun picturePicked(picture: UriWrapper) {
        pictureInput.value = picture
    }

    /**
     * Routes the picker's exception to the same error stream used for creation failures.
     */
    override fun picturePickerFailed(ex: Exception) {
        launch {
            _error.emit(Resource.Error(ex))
        }
    }

    /**
     * Holds the constructor arguments so the system can build the ViewModel; create ignores
     * modelClass and casts unchecked.
     */
    class Factory(
        private val initialUsers: List<User>,
        private val chatRepository: ChatRepository,
        private val glideRequestManager: RequestManager,
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T =
            CreateGroupChatRoomViewModel(
                initialUsers, chatRepository, glideRequestManager
            ) as T
    }
}
