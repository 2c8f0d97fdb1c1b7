/*
 * Defines the contract between the add/edit experience screen and its view model. The view
 * observes the LiveData streams in ViewState and reports user input through ViewActions, and
 * ViewModel joins both so that one object serves the screen. Navigation commands and errors arrive
 * wrapped in Event, and screen-level commands such as opening the camera or cropping a picture are
 * expressed as ViewInstructions values.
 */
package com.rentetor.rentetor.ui.experiences

import android.net.Uri
import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.MentionSuggestionUser
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.ui.mentions.MentionSuggestionsState

interface AddEditExperienceContract {

    /**
     * Commands sent from the view model to the view; only CropPicture carries data, which is the
     * Uri of the picture to crop.
     */
    sealed class ViewInstructions {
        object NavigateBack : ViewInstructions()
        object HideKeyboard : ViewInstructions()
        object NavigateToFeed : ViewInstructions()
        object OpenCamera : ViewInstructions()
        object OpenGallery : ViewInstructions()
        data class CropPicture(val uri: Uri) : ViewInstructions()
    }

    interface ViewState {
        val navigation: LiveData<Event<ViewInstructions>>
        val error: LiveData<Event<Resource.Error>>
        val user: LiveData<UserProfile>
        val comment: LiveData<TextInput>
        val postEditState: LiveData<PostEditState>
        val mentionSuggestionsState: LiveData<MentionSuggestionsState>
        val hasGalleryPermissions: LiveData<Boolean>
        val selectedPictures: LiveData<List<Uri>>
        val galleryPreview: LiveData<List<Uri>>

        /**
         * Holds the comment text together with a cursor position, so the view can restore the
         * caret along with the text.
         */
        data class TextInput(val text: String, val cursorStart: Int)
    }

    interface ViewActions {
        fun commentChanged(rawComment: String, rawCursorStart: Int)
        fun postEditClicked()
        fun skipCancelClicked()
        fun mentionSuggestionClicked(mentionSuggestionUser: MentionSuggestionUser)
        fun mentionSuggestionsDismissed()
        fun galleryPermissionGranted()
        fun galleryPermissionDenied()
        fun cameraPictureClicked()
        fun galleryPictureClicked()
        fun wrongPictureSelectedType()
        fun removePictureClicked(imagePosition: Int)
        fun picturesSelected(uris: List<Uri>)
        /**
         * Both positions are indexes, passed in the order the move happened: from first, then to.
         */
        fun multipleImagesChangeOrder(fromPosition: Int, toPosition: Int)
        fun editPhotoClicked(uri: Uri)
        fun changeCroppedPictureOnSelectedPhotos(oldUri: Uri, newUri: Uri)
    }

    interface ViewModel : ViewState, ViewActions

    /**
     * Has three possible values for the post/edit action, which are exposed to the view through
     * postEditState.
     */
    enum class PostEditState {
        DISABLED,
        ENABLED,
        LOADING
    }
}
