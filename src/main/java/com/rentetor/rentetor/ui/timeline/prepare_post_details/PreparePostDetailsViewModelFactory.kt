/*
 * Gives ViewModelProvider a PreparePostDetailsViewModel built from the repository and ids passed
 * to this factory, which holds them until create is called.
 */
package com.rentetor.rentetor.ui.timeline.prepare_post_details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.rentetor.rentetor.data.TimelineEventsRepository

class PreparePostDetailsViewModelFactory(
    private val timelineEventsRepository: TimelineEventsRepository,
    private val eventId: String,
    private val commentId: String?,
    private val commentReplyId: String?
) :
    ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is not checked, and each call builds a fresh view model from the same arguments.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return PreparePostDetailsViewModel(
            timelineEventsRepository,
            eventId,
            commentId,
            commentReplyId
        ) as T
    }
}
