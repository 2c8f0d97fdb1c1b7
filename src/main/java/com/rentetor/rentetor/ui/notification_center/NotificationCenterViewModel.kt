/*
 * Backs the notification center screen by exposing the repository's paged notification list with
 * its network and refresh state, turning refresh failures into error events and turning clicks
 * into navigation events. A successful load or refresh feeds markAllNotificationsAsReadAction, and
 * its switchMap runs the repository's mark-all-as-read call. That chain and the refresh-failure
 * stream are both sources of the _error mediator, so they run only while the view observes error.
 * Click handlers write straight into _navigation, and Factory builds the view model from its two
 * dependencies.
 */
package com.rentetor.rentetor.ui.notification_center

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.snakydesign.livedataextensions.Lives
import com.snakydesign.livedataextensions.mapLives
import com.snakydesign.livedataextensions.switchMapLives
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.NotificationEventsRepository
import com.rentetor.rentetor.data.ResourceProvider
import com.rentetor.rentetor.domain.model.NotificationEvent
import com.rentetor.rentetor.extensions.filterFailure
import com.rentetor.rentetor.extensions.setValueIfNew
import com.rentetor.rentetor.extensions.toCompletable
import com.rentetor.rentetor.ui.notification_center.NotificationCenterContract.ViewInstructions
import com.rentetor.rentetor.ui.notification_center.NotificationCenterContract.ViewInstructions.NavigateBack
import com.rentetor.rentetor.ui.notification_center.NotificationCenterContract.ViewInstructions.NavigateToPreparePostDetails
import com.rentetor.rentetor.ui.notification_center.NotificationCenterContract.ViewInstructions.NavigateToPrepareUserDetails
import com.rentetor.rentetor.ui.notification_center.NotificationCenterContract.ViewInstructions.NavigateToShareProfile

class NotificationCenterViewModel(
    private val notificationEventsRepository: NotificationEventsRepository,
    private val resourceProvider: ResourceProvider
) : ViewModel(), NotificationCenterContract.ViewModel {
    /**
     * Created once per view model, so the list, both states, retry and refresh all act on this
     * same listing.
     */
    private val notificationEventsPagedListing = notificationEventsRepository.getAll()

    private val _error = MediatorLiveData<Event<Resource.Error>>()
    private val _navigation = MediatorLiveData<Event<ViewInstructions>>()

    private val markAllNotificationsAsReadAction = MutableLiveData<Unit>()
    /**
     * switchMapLives calls markAllNotificationsAsRead for each emitted Unit, and a newer emission
     * replaces the previous source; nothing runs until this LiveData has an active observer, which
     * the init block supplies through _error.
     */
    private val markAllNotificationsAsReadResult = markAllNotificationsAsReadAction.switchMapLives {
        notificationEventsRepository.markAllNotificationsAsRead()
    }

    override val notifications = notificationEventsPagedListing.pagedList
    /**
     * Passes network states through unchanged and, on a Success, asks for all notifications to be
     * marked read; the side effect runs only while the view observes this LiveData.
     */
    override val notificationsNetworkState = Lives.doAfterNext(notificationEventsPagedListing.networkState) {
        if (it is Resource.Success) {
            markAllNotificationsAsReadAction.setValueIfNew(Unit)
        }
    }

    /**
     * Unlike the network path, a successful refresh assigns Unit directly, so each successful
     * refresh re-emits and reruns the mark-all request; the mapped result is true only while the
     * refresh state is Loading.
     */
    override val areNotificationsRefreshing = Lives.doAfterNext(notificationEventsPagedListing.refreshState) {
        if (it is Resource.Success) {
            markAllNotificationsAsReadAction.value = Unit
        }
    }.mapLives { it is Resource.Loading }

    override val error: LiveData<Event<Resource.Error>> = _error
    override val navigation: LiveData<Event<ViewInstructions>> = _navigation

    //region ViewModel Init
    init {
        // observed only so that the mark-as-read request gets executed
        _error.addSource(markAllNotificationsAsReadResult) { }

        // Refresh state is reduced to completion results and only failures are kept; each
        // failure's error is wrapped in a new Event and posted to error.
        _error.addSource(
            Lives.merge(
                notificationEventsPagedListing.refreshState
                    .toCompletable()
                    .filterFailure()
            )
        ) { failure -> _error.value = Event(failure.error) }
    }
    //endregion

    override fun notificationEventClicked(notificationEvent: NotificationEvent) {
        notificationEventsRepository.markAsReadLocally(notificationEvent.id)

        // Each type opens post details for eventId, with commentId and replyId filled as deep as
        // the event goes: Like and MentionEvent pass neither, Comment and MentionComment pass the
        // comment, and the three reply types pass both. With no else branch, a new
        // NotificationEvent subtype needs its own case here.
        val instruction: ViewInstructions = when (notificationEvent) {
            is NotificationEvent.Like -> NavigateToPreparePostDetails(
                notificationEvent.eventId,
                null,
                null
            )
            is NotificationEvent.Comment -> NavigateToPreparePostDetails(
                notificationEvent.eventId,
                notificationEvent.commentId,
                null
            )
            is NotificationEvent.Reply -> NavigateToPreparePostDetails(
                notificationEvent.eventId,
                notificationEvent.commentId,
                notificationEvent.replyId
            )
            is NotificationEvent.ReplyOwner -> NavigateToPreparePostDetails(
                notificationEvent.eventId,
                notificationEvent.commentId,
                notificationEvent.replyId
            )
            is NotificationEvent.MentionEvent -> NavigateToPreparePostDetails(
                notificationEvent.eventId,
                null,
                null
            )
            is NotificationEvent.MentionComment -> NavigateToPreparePostDetails(
                notificationEvent.eventId,
                notificationEvent.commentId,
                null
            )
            is NotificationEvent.MentionReply -> NavigateToPreparePostDetails(
                notificationEvent.eventId,
                notificationEvent.commentId,
                notificationEvent.replyId
            )
        }

        _navigation.value = Event(instruction)
    }

    override fun userClicked(notificationEvent: NotificationEvent) {
        // Taps on our own user's name or avatar are dropped, so no user-details navigation is
        // emitted for them.
        if (notificationEvent.isOurOwnUser) {
            return
        }

        _navigation.value = Event(NavigateToPrepareUserDetails(notificationEvent.userId))
    }

    override fun retryClicked() {
        notificationEventsPagedListing.retry()
    }

    override fun refreshClicked() {
        notificationEventsPagedListing.refresh()
    }

    override fun backClicked() {
        _navigation.value = Event(NavigateBack)
    }

    override fun emptyStateClicked() {
        _navigation.value = Event(NavigateToShareProfile)
    }

    class Factory(
        private val notificationEventsRepository: NotificationEventsRepository,
        private val resourceProvider: ResourceProvider
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is not checked: this factory returns a NotificationCenterViewModel for any
         * request, so asking it for another class makes the unchecked cast fail at the caller.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return NotificationCenterViewModel(
                notificationEventsRepository, resourceProvider
            ) as T
        }
    }
}
