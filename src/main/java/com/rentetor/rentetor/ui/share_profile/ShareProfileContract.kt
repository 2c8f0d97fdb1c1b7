/*
 * Defines how the share-profile screen and its view model talk: the view observes the LiveData in
 * ViewState and calls ViewActions, and the view model answers with ViewInstructions wrapped in
 * Event on navigation and with Resource.Error on error. Three flags let the view show or hide each
 * platform's share button.
 */
package com.rentetor.rentetor.ui.share_profile

import android.graphics.Bitmap
import android.net.Uri

import androidx.lifecycle.LiveData

import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource

interface ShareProfileContract {

    /**
     * One object implementing both halves serves as the screen's view model.
     */
    interface ViewModel : ViewState, ViewActions

    interface ViewState {
        val navigation: LiveData<Event<ViewInstructions>>
        val identifier: LiveData<String>
        /**
         * Nullable, so the view must cope with a profile that has no picture value.
         */
        val userProfilePicture: LiveData<String?>
        val shareLink: LiveData<String>
        val error: LiveData<Event<Resource.Error>>

        val isWhatsAppButtonVisible: LiveData<Boolean>
        val isFacebookButtonVisible: LiveData<Boolean>
        val isInstagramButtonVisible: LiveData<Boolean>
    }

    interface ViewActions {
        fun backClicked()
        fun shareableLinkClicked()
        fun moreShareOptionsButtonClicked()
        fun whatsappButtonClicked()
        fun facebookButtonClicked()
        fun instagramButtonClicked()
        fun instagramShareStoryOptionChosen(bitmap: Bitmap)
        fun instagramSharePostOptionChosen(bitmap: Bitmap)
    }

    sealed class ViewInstructions {
        object NavigateUp : ViewInstructions()
        data class CopyLinkToClipBoard(val shareableLink: String) : ViewInstructions()
        object ShowInstagramOptionsBottomSheet : ViewInstructions()
        /**
         * The Instagram instructions carry an image Uri, while the link-based ones carry the link
         * text.
         */
        data class ShareToInstagramStory(val imageUri: Uri) : ViewInstructions()
        data class ShareToInstagramPost(val imageUri: Uri) : ViewInstructions()
        data class ShareToFacebook(val shareableLink: String) : ViewInstructions()
        data class ShareToWhatsApp(val shareableLink: String) : ViewInstructions()
        data class ShareUsingNativeAndroid(val shareableLink: String) : ViewInstructions()
    }
}
