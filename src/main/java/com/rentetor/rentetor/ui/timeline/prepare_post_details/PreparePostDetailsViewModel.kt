/*
 * Loads a timeline event and, when ids are given, a comment and a reply, then tells the view to
 * open post details once every needed piece has finished loading, or to go back if the event
 * fails. One retry LiveData, seeded with Unit, drives all three repository lookups through
 * switchMap, so setting it again restarts every lookup. Comment and reply results drop their
 * Loading states and become Optionals, while missing ids give a fixed absent Optional. This lets
 * the navigation combine still fire. The init block wires the combined data into navigation and
 * event failures into error.
 */
package com.rentetor.rentetor.ui.timeline.prepare_post_details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.snakydesign.livedataextensions.combineLatest
import com.snakydesign.livedataextensions.distinctUntilChanged
import com.snakydesign.livedataextensions.filter
import com.snakydesign.livedataextensions.liveDataOf
import com.snakydesign.livedataextensions.map
import com.snakydesign.livedataextensions.switchMap
import com.rentetor.rentetor.core.CombineResult
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.TimelineEventsRepository
import com.rentetor.rentetor.domain.model.TimelineCommentReply
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.TimelinePostComment
import com.rentetor.rentetor.extensions.filterSuccess
import com.rentetor.rentetor.extensions.startWithPreEmission

class PreparePostDetailsViewModel(
    val timelineEventsRepository: TimelineEventsRepository,
    private val eventId: String,
    private val commentId: String?,
    private val commentReplyId: String?
) :
    ViewModel(), PreparePostDetailsContract.ViewModel {

    //region Data
    override val error: LiveData<Event<Resource.Error>>
        get() = _error
    private val _error = MediatorLiveData<Event<Resource.Error>>()

    override val navigation: LiveData<Event<PreparePostDetailsContract.ViewInstructions>>
        get() = _navigation
    private val _navigation = MediatorLiveData<Event<PreparePostDetailsContract.ViewInstructions>>()
    //endregion

    //region UI Action
    override fun retryClicked() {
        // Every switchMap below reacts to this value, so one click re-requests the event, the
        // comment and the reply together.
        retryAction.value = Unit
    }

    override fun backClicked() {
        _navigation.value = Event(PreparePostDetailsContract.ViewInstructions.NavigateBack)
    }
    //endregion

    //region Data Processing
    private val retryAction = MutableLiveData<Unit>(Unit)

    /**
     * switchMap swaps in the new repository LiveData on each retry, so only the latest request's
     * results are observed.
     */
    private val timelineEventResult = retryAction.switchMap {
        timelineEventsRepository.getEventById(eventId, false)
    }

    private val commentAction = retryAction.switchMap {
        // Without a comment id this MutableLiveData never emits, so no comment lookup is made.
        if (commentId != null) liveDataOf(commentId) else MutableLiveData()
    }
    private val commentResult = commentAction.switchMap {
        timelineEventsRepository.getTimelineCommentById(it)
    }

    private val commentReplyAction = retryAction.switchMap {
        // A reply is only looked up when both ids exist; a reply id without a comment id is
        // ignored.
        if (commentId != null && commentReplyId != null) liveDataOf(commentReplyId) else MutableLiveData()
    }
    private val replyResult = commentReplyAction.switchMap {
        timelineEventsRepository.getTimelineCommentReplyById(it)
    }

    // Loading states are skipped so only finished results reach navigation
    private val commentData =
        if (commentId != null) commentResult.filter { it !is Resource.Loading }.map {
            // A finished result whose data is null becomes an absent Optional, so navigation can
            // still go ahead without a comment.
            Optional.ofNullable(
                it.data
            )
        } else {
            // Emits one absent value at once, so the combineLatest in init is not left waiting on
            // this source.
            liveDataOf(Optional.absent())
        }
    private val commentReplyData =
        if (commentId != null && commentReplyId != null) replyResult.filter { it !is Resource.Loading }.map {
            Optional.ofNullable(
                it.data
            )
        } else {
            liveDataOf(Optional.absent())
        }

    /**
     * distinctUntilChanged passes on only real true/false changes, not repeats of the same state.
     */
    override val isLoading = combineLatest(
        timelineEventResult,
        commentResult.startWithPreEmission(),
        replyResult.startWithPreEmission()
    ) { eventLoading, commentLoading, replyLoading ->
        val posting = eventLoading is Resource.Loading
        // With commentId "c1" and no reply id, a comment that is still ToBeEmitted or Loading
        // makes this true, while replying stays false.
        val commenting = commentId != null &&
                (commentLoading is CombineResult.ToBeEmitted || (commentLoading is CombineResult.Emission && commentLoading.data is Resource.Loading))
        val replying = commentId != null && commentReplyId != null &&
                (replyLoading is CombineResult.ToBeEmitted || (replyLoading is CombineResult.Emission && replyLoading.data is Resource.Loading))

        posting || commenting || replying
    }.distinctUntilChanged()

    init {
        // Fires once the event has succeeded and both the comment and reply sources have emitted;
        // a later emission from any of them fires it again.
        val navigateToPostDetails =
            combineLatest(
                timelineEventResult.filterSuccess().map { it.data },
                commentData,
                commentReplyData
            ) { timelineEvent, comment, reply ->
                Triple(timelineEvent, comment.orNull(), reply.orNull())
            }

        _navigation.addSource(navigateToPostDetails) {
            _navigation.value = Event(
                PreparePostDetailsContract.ViewInstructions.NavigateToPostDetails(
                    it.first,
                    it.second,
                    it.third
                )
            )
        }

        // Only the event's failure is reported; a failed comment or reply just becomes absent in
        // navigation.
        _error.addSource(timelineEventResult) {
            if (it is Resource.Failure) {
                _error.value = Event(it.error)
                // The error is set before the back navigation, so observers receive it first.
                _navigation.value = Event(PreparePostDetailsContract.ViewInstructions.NavigateBack)
            }
        }
    }
    //endregion
}
