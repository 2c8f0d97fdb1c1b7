/*
 * Backs the chat photo screen: it shows one picture attachment, saves it on request and reports
 * progress, success and failure as LiveData. Calling savePhoto pushes the attachment into an
 * action LiveData, which starts the save use case. Each result the use case emits feeds three
 * outputs: a loading flag, a success navigation event carrying the saved Uri, and an error event.
 * The close action reads the same result, so it is ignored while a save is loading.
 */
package com.rentetor.rentetor.ui.chat.chatroom.chatphoto

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map

import com.snakydesign.livedataextensions.doAfterNext
import com.snakydesign.livedataextensions.liveDataOf
import com.snakydesign.livedataextensions.merge
import com.snakydesign.livedataextensions.switchMapLives
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.ChatRepository
import com.rentetor.rentetor.data.SaveChatAttachmentPictureUseCase
import com.rentetor.rentetor.domain.model.ChatMessageAttachment
import com.rentetor.rentetor.extensions.filterFailure
import com.rentetor.rentetor.extensions.toCompletable
import com.rentetor.rentetor.ui.chat.chatroom.chatphoto.ChatPhotoDetailsContract.ViewInstructions

class ChatPhotoDetailsViewModel(
    private val chatPictureAttachment: ChatMessageAttachment.PictureAttachment,
    private val chatRepository: ChatRepository,
    private val saveChatAttachmentPictureUseCase: SaveChatAttachmentPictureUseCase
) : ViewModel(), ChatPhotoDetailsContract.ViewModel {

    private val _navigation = MutableLiveData<Event<ViewInstructions>>()
    override val navigation: LiveData<Event<ViewInstructions>>
        get() = _navigation

    /**
     * Always emits the attachment given to the constructor and never changes afterwards.
     */
    override val photo: LiveData<ChatMessageAttachment.PictureAttachment> =
        liveDataOf { chatPictureAttachment }

    /**
     * Starts as true, and in this class it can only change to false, through
     * galleryPermissionDenied.
     */
    private val _hasGalleryPermissions = MutableLiveData(true)
    override val hasGalleryPermissions: LiveData<Boolean>
        get() = _hasGalleryPermissions

    private val _savePhotoAction = MutableLiveData<ChatMessageAttachment.PictureAttachment>()
    /**
     * Each value set on _savePhotoAction switches this LiveData to the one returned by
     * saveChatAttachmentPictureUseCase.run(it), so calling savePhoto again starts a new save.
     */
    private val _savePhotoResult: MutableLiveData<Resource<Uri>> = _savePhotoAction.switchMapLives {
        saveChatAttachmentPictureUseCase.run(it)
    }.doAfterNext {
        // Only a Success result creates a navigation event. Loading and Error results create none
        // here.
        if (it is Resource.Success) {
            _navigation.value = Event(ViewInstructions.ShowSavedSuccess(it.data))
        }
    }

    /**
     * This is true while the latest save result is Loading. Before the first save it has no value.
     */
    override val savingPhoto: LiveData<Boolean> =
        _savePhotoResult.map { it is Resource.Loading }

    private val _error: MediatorLiveData<Event<Resource.Error>> = MediatorLiveData<Event<Resource.Error>>()
        .apply {
            // The save results are passed through toCompletable and filterFailure, and each
            // failure left after that is wrapped in a fresh Event and published on error.
            addSource(merge(_savePhotoResult.toCompletable()).filterFailure()) {
                value = Event(it.error)
            }
        }

    override val error: LiveData<Event<Resource.Error>> = _error

    override fun closeClicked() {
        // Closing is ignored while the photo is still being saved
        if (_savePhotoResult.value !is Resource.Loading)
            // Before any save, _savePhotoResult.value is null, which is not Loading, so closing
            // goes ahead.
            _navigation.value = Event(ViewInstructions.NavigateBack)
    }

    override fun savePhoto() {
        _savePhotoAction.value = chatPictureAttachment
    }

    override fun galleryPermissionDenied() {
        _hasGalleryPermissions.value = false
    }

    class Factory(
        private val chatPictureAttachment: ChatMessageAttachment.PictureAttachment,
        private val chatRepository: ChatRepository,
        private val saveChatAttachmentPictureUseCase: SaveChatAttachmentPictureUseCase
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // The cast is unchecked, so this factory builds ChatPhotoDetailsViewModel whatever
            // modelClass is requested.
            @Suppress("UNCHECKED_CAST")
            return ChatPhotoDetailsViewModel(
                chatPictureAttachment = chatPictureAttachment,
                chatRepository = chatRepository,
                saveChatAttachmentPictureUseCase = saveChatAttachmentPictureUseCase
            ) as T
        }
    }

}
