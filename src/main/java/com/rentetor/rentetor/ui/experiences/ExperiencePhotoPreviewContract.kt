/*
 * Sets the contract between the photo preview screen and its view model. State is exposed as
 * LiveData, user actions are plain calls, and navigation arrives as Event-wrapped instructions.
 */
package com.rentetor.rentetor.ui.experiences

import androidx.lifecycle.LiveData

import com.rentetor.rentetor.core.Event

interface ExperiencePhotoPreviewContract {
    interface ViewModel : ViewState, ViewAction {
    }

    interface ViewState {
        val photoUrl: LiveData<String>
        val isOverlayVisible: LiveData<Boolean>
        /**
         * A null from getContentIfNotHandled is treated by the fragment as nothing to act on.
         */
        val navigation: LiveData<Event<ViewInstructions>>
    }

    interface ViewAction {
        fun photoPreviewClicked()
        fun closeClicked()
    }

    sealed class ViewInstructions {
        object NavigateBack : ViewInstructions()
    }
}
