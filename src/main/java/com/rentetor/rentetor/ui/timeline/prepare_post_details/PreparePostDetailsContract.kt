/*
 * Defines the screen's contract: the view model exposes loading, one-time navigation and error
 * streams as LiveData, and receives back and retry clicks from the view.
 */
package com.rentetor.rentetor.ui.timeline.prepare_post_details

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.TimelineCommentReply
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.TimelinePostComment

interface PreparePostDetailsContract {
    interface ViewModel : ViewState, ViewActions

    interface ViewState {
        val isLoading: LiveData<Boolean>
        val navigation: LiveData<Event<ViewInstructions>>
        val error: LiveData<Event<Resource.Error>>
    }

    sealed class ViewInstructions {
        object NavigateBack : ViewInstructions()
        /**
         * Carries the event object together with the optional comment and reply, either of which
         * may be null.
         */
        data class NavigateToPostDetails(
            val event: TimelineEvent,
            val comment: TimelinePostComment?,
            val reply: TimelineCommentReply?
        ) : ViewInstructions()
    }

    interface ViewActions {
        fun backClicked()
        fun retryClicked()
    }
}
