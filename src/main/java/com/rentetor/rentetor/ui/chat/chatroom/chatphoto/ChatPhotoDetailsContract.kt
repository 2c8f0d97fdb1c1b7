/*
 * Defines the contract between the chat photo details screen and its view model: observable state,
 * the user actions the view forwards, and the instructions the view should carry out. Navigation
 * instructions and errors are delivered wrapped in Event.
 */
package com.rentetor.rentetor.ui.chat.chatroom.chatphoto

import android.net.Uri
import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.ChatMessageAttachment

interface ChatPhotoDetailsContract {
    interface ViewModel : ViewState, ViewActions

    interface ViewState {
        val photo: LiveData<ChatMessageAttachment.PictureAttachment>
        val hasGalleryPermissions: LiveData<Boolean>
        val savingPhoto: LiveData<Boolean>
        val navigation: LiveData<Event<ViewInstructions>>
        val error: LiveData<Event<Resource.Error>>
    }

    interface ViewActions {
        fun closeClicked()
        fun savePhoto()
        fun galleryPermissionDenied()
    }

    sealed class ViewInstructions {
        object NavigateBack : ViewInstructions()
        /**
         * Carries the Uri of the saved photo.
         */
        data class ShowSavedSuccess(val uri: Uri) : ViewInstructions()
    }
}
